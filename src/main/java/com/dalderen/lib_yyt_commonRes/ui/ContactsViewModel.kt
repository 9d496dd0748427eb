/*
 * Keeps the contact list state, loading it from ApiClient on creation and again whenever one of
 * three event tags arrives. The ViewModel registers with CommonEventManager in init and
 * unregisters in onCleared, so the two calls must stay paired.
 */
package com.dalderen.lib_yyt_commonRes.ui

import android.app.Activity
import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.bean.Dept
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils
import com.dalderen.lib_yyt_commonRes.utils.PhoneUtils
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient
import com.braveren.base.util.CoroutineUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class ContactsViewModel : BaseViewModelMVI<ContactsUiState>(ContactsUiState()),
    CommonEventManager.LogListener {

    init {
        // The listener is added before the first load, so an event that arrives while that load is
        // running starts another load.
        CommonEventManager.addListener(this)
        loadContacts()
    }

    override fun onLog(tag: String, data: String) {
        // Only these three tags trigger a reload, and every other tag is ignored.
        if (tag == "event_teacher_change_school" ||
            tag == "event_parent_user_screen_update_info" ||
            tag == "event_parent_change_baby"
        ) {
            loadContacts()
        }
    }

    fun dialPhone(activity: Activity, phone: String) {
        PhoneUtils.call(activity, phone) //拨打电话
    }

    fun selectDept(deptPosition: Int, dept: Dept) {
        // toMutableList gives toggleDept a new list instead of the one held in the current state.
        var mListData = uiState.value.listData.toMutableList()
        mListData =
            CommonUtils.toggleDept(
                true,
                deptPosition,
                dept,
                mListData
            )
        // MutableStateFlow skips values equal to the current one. Bumping refreshListTag forces a
        // new emission even when the list compares equal.
        _uiState.update {
            it.copy(
                listData = mListData,
                refreshListTag = it.refreshListTag + 1
            )
        }
    }

    /**
     * Sets Loading first, then fetches on IO. Any exception goes to onError, which sets Fail and
     * clears isRefreshing so the refresh indicator stops.
     */
    fun loadContacts() = CoroutineUtil.launchCatching(viewModel = this, block = {
        _uiState.update {
            it.copy(
                loadState = LoadState.Loading(),
                isRefreshing = true
            )
        }
        withContext(Dispatchers.IO) {
            val result = ApiClient.getRoleStudentList()
            val listData = result.data.data.toMutableList()
            // Updating from the IO dispatcher is allowed because MutableStateFlow.update is
            // thread-safe.
            _uiState.update {
                it.copy(
                    loadState = LoadState.Success(),
                    listData = listData,
                    isRefreshing = false
                )
            }
        }
    }, onError = {
        _uiState.update { state ->
            state.copy(
                loadState = LoadState.Fail(),
                isRefreshing = false
            )
        }
    })

    override fun onCleared() {
        super.onCleared()
        // Without this call the manager would keep a reference to the cleared ViewModel and keep
        // delivering events to it.
        CommonEventManager.removeListener(this)
    }
}
