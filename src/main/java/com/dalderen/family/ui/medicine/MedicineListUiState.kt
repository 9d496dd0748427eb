/*
 * Immutable medicine list filter state: a status, start and end dates as yyyy-MM-dd text, and
 * whether the date picker dialog is showing.
 */
package com.dalderen.family.ui.medicine

import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.LoadState

data class MedicineListUiState(
    override val loadState: LoadState = LoadState.Success(),
    val status: String = "",
    val startTime: String = "",
    val endTime: String = "",
    val showChooseDateDialog: Boolean = false
) : BaseUiState<MedicineListUiState>(loadState) {
    override fun copyObject(loadState: LoadState): MedicineListUiState {
        return copy(loadState = loadState)
    }
}
