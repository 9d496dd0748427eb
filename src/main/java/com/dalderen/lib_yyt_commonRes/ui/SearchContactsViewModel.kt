/*
 * Loads contacts from one of two network sources, caches the full result in memory and publishes
 * it, or a name-filtered subset, through uiState. loadContacts runs the request on the IO
 * dispatcher and replaces the cache only for a known type; filterContacts then filters that cache
 * by substring. The instance registers with CommonEventManager at construction and unregisters in
 * onCleared.
 */
package com.dalderen.lib_yyt_commonRes.ui

import android.app.Activity
import app.core.MainApplication
import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.bean.SearchContactsDataInfo
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager
import com.dalderen.lib_yyt_commonRes.utils.PhoneUtils
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient
import com.braveren.base.util.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class SearchContactsViewModel : BaseViewModelMVI<SearchContactsUiState>(SearchContactsUiState()), CommonEventManager.CommonEventCallback {

    /**
     * Unfiltered master list; filterContacts only reads it, and only loadContacts rewrites it.
     */
    private val contacts = arrayListOf<SearchContactsDataInfo>()
    companion object{
        const val poolSize = 8
    }
    init {
        CommonEventManager.setListener(this)
    }

    fun callPhone(context: Activity, phone: String) {
        PhoneUtils.call(context,phone)
    }

    /**
     * type:0 获取主页联系人
     * type:1 获取学生家长信息
     */
    fun loadContacts(type: Int) = launch({
        // Skips the whole load while a search is active, so the filtered list on screen is not
        // overwritten.
        if (uiState.value.searchText.isEmpty()) {
            _uiState.update {
                it.copy(loadState = LoadState.Loading(), isRefreshing = true)
            }
            val loaded = arrayListOf<SearchContactsDataInfo>()
            val replaced = withContext(Dispatchers.IO) {
                when (type) {
                    0 -> {
                        //0 获取主页联系人
                        val arguments = ApiClient.getStudentCount(MainApplication.getInstance().appBean.baby?.let {
                            // With no baby set, the request is sent with an empty id.
                            it.id.toString()
                        } ?: "")
                        // Collected into a fresh list, so a reload replaces the contacts instead of
                        // appending duplicates.
                        loaded.addAll(arguments.data)
                        true
                    }

                    1 -> {
                        //1 获取学生家长信息
                        val arguments = ApiClient.getTypeCode()
                        for (person in arguments.data) {
                            // Each parent-info row becomes a contact keyed by the student id,
                            // using the student's name and photo.
                            loaded.add(SearchContactsDataInfo("${person.stuId}", empName = person.stuName, headPic = person.photoPath))
                        }
                        true
                    }

                    else -> false
                }
            }
            // For an unknown type, replaced is false and the old contacts are republished, still
            // marked Success.
            if (replaced) {
                contacts.clear()
                contacts.addAll(loaded)
            }
            _uiState.update {
                // toList copies the cache, so a later clear() on contacts cannot change the list
                // already held in state.
                it.copy(loadState = LoadState.Success(), isRefreshing = false,listData = contacts.toList())
            }
        }
    }, this::handleLoadError)

    /**
     * Given to launch alongside the load block; marks failure and stops refreshing but leaves
     * listData as it was.
     */
    private fun handleLoadError(error: Throwable) {
        _uiState.update { it.copy(loadState = LoadState.Fail(), isRefreshing = false) }
    }

    fun filterContacts(text: String) {
        val filterData = if (text.isEmpty()) {
            contacts.toList()
        } else {
            // Case-sensitive substring match on empName, e.g. "Li" matches "Li Ming" but not "li
            // ming".
            contacts.filter { it.empName.contains(text) }
        }
        _uiState.update { it.copy(searchText = text, listData = filterData) }
    }

    override fun onLog(tag: String, data: String) {

    }

    override fun onCleared() {
        super.onCleared()
        // Pairs with setListener in init.
        CommonEventManager.removeListener(this)
    }
}
