/*
 * Holds the email list screen's load state; copyObject lets the shared base class swap in a new
 * LoadState through the data-class copy.
 */
package com.dalderen.lib_yyt_commonRes.ui

import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.LoadState

data class EmailListUiState(
    override val loadState: LoadState = LoadState.Success(),
) : BaseUiState<EmailListUiState>(loadState) {
    override fun copyObject(loadState: LoadState): EmailListUiState {
        return copy(loadState = loadState)
    }
}
