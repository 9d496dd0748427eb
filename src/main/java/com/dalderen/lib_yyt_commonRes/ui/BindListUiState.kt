/*
 * Immutable screen state for a bind list: the load state, refresh and search fields, list data,
 * and the unbind tip dialog flag with its text.
 */
package com.dalderen.lib_yyt_commonRes.ui

import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.GetBindListData
import com.dalderen.lib_yyt_commonRes.bean.LoadState

data class BindListUiState(
    override val loadState: LoadState = LoadState.Success(),
    val isRefreshing: Boolean = true,
    val searchText: String = "",
    val listData: GetBindListData = GetBindListData(),
    val showUnbindTipDialog: Boolean = false,
    val showUnbindTipDialogTip: String = "",
): BaseUiState<BindListUiState>(loadState) {
    /**
     * Copies every other field unchanged and swaps only the load state.
     */
    override fun copyObject(loadState: LoadState): BindListUiState {
        return copy(loadState = loadState)
    }


}
