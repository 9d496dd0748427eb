/*
 * Holds the add-card screen state: a load state that starts as Success and a card ID that starts
 * empty.
 */
package com.dalderen.family.ui.card

import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.LoadState

data class AddCardUiState(
    override val loadState: LoadState = LoadState.Success(),
    val cardId: String = ""
) : BaseUiState<AddCardUiState>(loadState) {
    override fun copyObject(loadState: LoadState): AddCardUiState = copy(loadState = loadState)
}
