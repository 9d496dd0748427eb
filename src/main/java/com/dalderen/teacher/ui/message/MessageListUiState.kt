/*
 * Immutable UI state for one message list page: the load state and whether the create button
 * shows.
 */
package com.dalderen.teacher.ui.message

import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.LoadState

data class MessageListUiState(
    override val loadState: LoadState = LoadState.Success(),
    val isShowNewBtn: Boolean = false,  // outbox tab 显示新建按钮
) : BaseUiState<MessageListUiState>(loadState) {
    /**
     * Copies with the new loadState and keeps isShowNewBtn.
     */
    override fun copyObject(loadState: LoadState): MessageListUiState {
        return copy(loadState = loadState)
    }
}
