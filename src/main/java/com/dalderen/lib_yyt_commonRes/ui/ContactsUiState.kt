/*
 * Holds the contacts screen state (load status, refresh flag, department list and a refresh
 * counter) and lets the base class swap in a new load state.
 */
package com.dalderen.lib_yyt_commonRes.ui

import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.Dept
import com.dalderen.lib_yyt_commonRes.bean.LoadState

data class ContactsUiState(
    override val loadState: LoadState = LoadState.Success(),
    val isRefreshing: Boolean = true,
    val listData: MutableList<Dept> = mutableListOf(),
    val refreshListTag: Int = 0,
) : BaseUiState<ContactsUiState>(loadState) {

    /**
     * Only loadState changes, and the copy shares the same listData list instance because
     * data-class copy is shallow.
     */
    override fun copyObject(loadState: LoadState): ContactsUiState {
        return copy(loadState = loadState)
    }

}
