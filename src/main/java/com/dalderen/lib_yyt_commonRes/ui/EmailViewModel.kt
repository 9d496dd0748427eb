/*
 * Holds the email screen's state: two folder names, four email types, and two EmailListViewModel
 * instances, one built with true and one with false, that are kept on the same type. Construction
 * registers this object with CommonEventManager and fills the UI state with the type names, with
 * the first one selected. Selecting a type updates the shown name and sends its code to both
 * lists. Clearing unregisters all three listeners and cancels both lists' scopes.
 */
package com.dalderen.lib_yyt_commonRes.ui

import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.bean.EmailType
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager

import com.braveren.base.util.StringResUtil
import com.braveren.base.util.launchTask

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.update

class EmailViewModel : BaseViewModelMVI<EmailUiState>(EmailUiState()),
    CommonEventManager.CommonEventCallback {
    val loadingState: EmailListViewModel = EmailListViewModel(true)
    val refreshState: EmailListViewModel = EmailListViewModel(false)


    /** 文件夹名称列表 */
    val folderNames: List<String> by lazy {
        listOf(
            StringResUtil.getString2(R.string.email_inbox),
            StringResUtil.getString2(R.string.email_outbox)
        )
    }

    /** 邮件类型列表（0全部 1投诉 2建议 3其他） */
    val emailTypes: List<EmailType> by lazy {
        listOf(
            EmailType("0", StringResUtil.getString2(R.string.email_type_all)),
            EmailType("1", StringResUtil.getString2(R.string.email_type_complain)),
            EmailType("2", StringResUtil.getString2(R.string.email_type_suggest)),
            EmailType("3", StringResUtil.getString2(R.string.email_type_other))
        )
    }


    init {
        CommonEventManager.addListener(this)
        loadEmailTypes()
    }

    /**
     * 加载邮件类型列表
     */
    private fun loadEmailTypes(): Job = launchTask {
        // Runs once from init, and emailTypes is never empty, so first() cannot throw.
        _uiState.update { state ->
            state.copy(
                emailTypeList = emailTypes.map { it.name },
                emailTypeName = emailTypes.first().name
            )
        }
    }

    /**
     * 选择邮件类型
     */
    fun selectEmailType(index: Int) {
        // An index outside 0..3 throws before any state changes. For example, 1 shows the complain
        // name and sends "1" to both lists.
        val type = emailTypes[index]
        _uiState.update { it.copy(emailTypeName = type.name) }
        loadingState.setEmailType(emailTypes[index].type)
        refreshState.setEmailType(emailTypes[index].type)
    }

    override fun onLog(tag: String, data: String) {

    }

    override fun onCleared() {
        super.onCleared()
        CommonEventManager.removeListener(this)
        // The two lists are made here, not by a ViewModelProvider, so they end with this one.
        CommonEventManager.removeListener(loadingState)
        CommonEventManager.removeListener(refreshState)
        // Stops any coroutines the two lists launched in their own scopes.
        loadingState.viewModelScope.cancel()
        refreshState.viewModelScope.cancel()
    }
}
