/*
 * Immutable UI state for the bus list, holding only a load state that starts as success.
 */
package com.dalderen.family.ui.bus

import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.LoadState

data class BusListUiState(
    override val loadState: LoadState = LoadState.Success(),
) : BaseUiState<BusListUiState>(loadState) {

    override fun copyObject(loadState: LoadState): BusListUiState =
        copy(loadState = loadState)
}
