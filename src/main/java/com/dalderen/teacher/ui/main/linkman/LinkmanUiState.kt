/*
 * Screen state holding a load state, the selected navigation index and a chat-manager flag;
 * copyObject replaces only the load state and keeps the rest.
 */
package com.dalderen.teacher.ui.main.linkman

import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.LoadState

data class LinkmanUiState(
    override val loadState: LoadState = LoadState.Success(),
    val navCurrentIndex: Int = 0,
    val showChatManager: Boolean = false,
) : BaseUiState<LinkmanUiState>(loadState) {
    override fun copyObject(loadState: LoadState): LinkmanUiState =
        copy(loadState = loadState)
}
