/*
 * UI state for the school video page, carrying only a load state that copyObject replaces through
 * the data class copy.
 */
package com.dalderen.lib_yyt_commonRes.ui.video

import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.LoadState

data class SchoolVideoUiState(override val loadState: LoadState = LoadState.Success()) : BaseUiState<SchoolVideoUiState>(loadState) {
    override fun copyObject(loadState: LoadState): SchoolVideoUiState = copy(loadState = loadState)
}
