/*
 * Immutable state for a searchable, refreshable list; copyObject lets the shared base class swap
 * in a new load state.
 */
package com.dalderen.lib_yyt_commonRes.ui

import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.LoadState

data class ChatListUiState(
    override val loadState: LoadState = LoadState.Success(),
    val isRefreshing: Boolean = true,
    val listData: MutableList<*> = mutableListOf<Any>(),
    val refreshListTag:Int = 0,
    val searchValue:String = ""//搜索值
) : BaseUiState<ChatListUiState>(loadState)  {
    /**
     * Changes only loadState, so the list, search value and refresh tag carry over unchanged.
     */
    override fun copyObject(loadState: LoadState): ChatListUiState = copy(loadState = loadState)
}
