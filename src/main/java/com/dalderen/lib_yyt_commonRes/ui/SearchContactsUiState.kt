/*
 * Holds the contact search screen's state: load state, refresh flag (true by default), query text
 * and result list; copyObject replaces only loadState and keeps the other fields.
 */
package com.dalderen.lib_yyt_commonRes.ui

import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.bean.SearchContactsDataInfo

data class SearchContactsUiState(
    override val loadState: LoadState = LoadState.Success(),
    val isRefreshing: Boolean = true,
    val searchText: String = "",
    val listData: List<SearchContactsDataInfo> = arrayListOf()
) : BaseUiState<SearchContactsUiState>(loadState) {
    override fun copyObject(loadState: LoadState): SearchContactsUiState {
        return copy(loadState = loadState)
    }
}
