/*
 * Message screen UI state carrying only the inherited load state; copyObject swaps that state in
 * via the data class copy.
 */
package com.dalderen.teacher.ui.message

import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.LoadState

data class MessageUiState(
    // 继承基类的加载状态管理
    override val loadState: LoadState = LoadState.Success()
) : BaseUiState<MessageUiState>(loadState) {

    override fun copyObject(loadState: LoadState): MessageUiState {
        return copy(loadState = loadState)
    }
}
