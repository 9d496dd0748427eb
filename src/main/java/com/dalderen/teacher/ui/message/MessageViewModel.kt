/*
 * Parent ViewModel of the notification screen. It owns one inbox and one outbox
 * MessageListViewModel and the localized tab titles, and it stays registered with
 * CommonEventManager from init until onCleared.
 */
package com.dalderen.teacher.ui.message

import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager.CommonEventCallback
import com.dalderen.teacher.R
import com.braveren.base.util.StringResUtil

class MessageViewModel : BaseViewModelMVI<MessageUiState>(MessageUiState()), CommonEventCallback {

    /**
     * Both children are created eagerly with this ViewModel, even when hideTabs shows only the
     * inbox page.
     */
    val inboxViewModel = MessageListViewModel(true)
    val outboxViewModel = MessageListViewModel(false)

    /**
     * Resolved on first read, and the order matches the pager pages in MessageScreen.
     */
    val tabTitles: List<String> by lazy { createTabTitles() }

    init {
        CommonEventManager.addListener(this)
    }

    override fun onLog(tag: String, data: String) {
        // 如需监听事件，在此处理
    }

    private fun createTabTitles(): List<String> = listOf(
        StringResUtil.getString2(R.string.message_inbox),
        StringResUtil.getString2(R.string.message_outbox)
    )

    override fun onCleared() {
        super.onCleared()
        CommonEventManager.removeListener(this)
    }
}
