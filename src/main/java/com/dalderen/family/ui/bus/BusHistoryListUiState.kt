/*
 * Immutable UI state for the bus history list, holding only a load state that starts as success.
 */
package com.dalderen.family.ui.bus

import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.LoadState

data class BusHistoryListUiState(
    override val loadState: LoadState = LoadState.Success(),
) : BaseUiState<BusHistoryListUiState>(loadState) {

    override fun copyObject(loadState: LoadState): BusHistoryListUiState =
        copy(loadState = loadState)
}
