/*
 * Loads one student's status using the id in saved state and shows extra info pages in an embedded
 * web view. Creating the view model registers it with CommonEventManager and starts the load, and
 * onCleared unregisters it. After a successful load, the URL at the selected index opens in the
 * shared WebViewModel, and later selections go through selectMoreUrl.
 */
package com.dalderen.teacher.ui.main.linkman.info

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.bean.Family
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.bean.StudentInfoMoreUrl
import com.dalderen.lib_yyt_commonRes.ui.web.WebViewModel
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager
import com.dalderen.lib_yyt_commonRes.utils.PhoneUtils
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient
import com.braveren.base.util.launchCatching
import kotlinx.coroutines.flow.update

class LinkmanInfoViewModel(private val savedState : SavedStateHandle) : BaseViewModelMVI<BabyInfoUiState>(BabyInfoUiState()), CommonEventManager.LogListener {
    /**
     * This is read on first use, during the load started in init; if the key is missing, an empty
     * id is sent to getStudentStatus.
     */
    private val id : String by lazy { savedState["id"] ?: "" }

    /**
     * Built once on first access and then reused, so every page load targets the same web view
     * state.
     */
    private val webConfigLazy: WebViewModel by lazy { createWebConfig() }
    fun getWebConfig() = webConfigLazy

    init {
        CommonEventManager.addListener(this)
        loadInfo()
    }

    /**
     * Sets Loading, fetches, then writes all three data fields with Success in one update; the
     * second lambda sets only Fail, so earlier data is kept.
     */
    private fun loadInfo() = launchCatching({
        changeLoadState(LoadState.Loading())
        val response = ApiClient.getStudentStatus(id)
        _uiState.update {
            it.copy(
                loadState = LoadState.Success(),
                studentInfo = response.data.studentInfo,
                familyInfo = response.data.familyInfo,
                moreInfoUrls = response.data.moreInfoUrls
            )
        }
        // With the default index 0 and two URLs, the first URL opens; an empty list opens nothing.
        with(uiState.value) {
            if (moreInfoUrls.isNotEmpty()) {
                selectMoreUrl(navSelIndex, moreInfoUrls[navSelIndex])
            }
        }
    }, {
        _uiState.update {
            it.copy(loadState = LoadState.Fail())
        }
    })

    private fun createWebConfig() : WebViewModel = WebViewModel(
        SavedStateHandle().apply {
            this["url"] = ""
            this["title_bar_enable"] = false
            this["back_enable"] = false
            this["navigation_bar_enable"] = false
            this["key_back_enable"] = true
            this["share_enable"] = false
        }
    )

    override fun onLog(tag: String, data: String) {

    }

    /**
     * The index is updated before the page loads, so the selected tab and the shown page change
     * together.
     */
    fun selectMoreUrl(index : Int, item : StudentInfoMoreUrl) {
        _uiState.update {
            it.copy(navSelIndex = index)
        }
        getWebConfig().loadPage(item.url)
    }

    fun dialFamilyPhone(context: Context, family: Family) {
        PhoneUtils.dial(context, family.mobilePhone)
    }

    override fun onCleared() {
        super.onCleared()
        CommonEventManager.removeListener(this)
    }
}
