/*
 * Immutable UI state for the video screen: load state, title and video width-to-height ratio.
 */
package com.dalderen.lib_yyt_commonRes.ui.video

import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.LoadState

data class SchoolVideoPlayUiState(
    override val loadState: LoadState = LoadState.Success(),
    val title: String = "",
    val videoRatio: Float = 16f / 9f
) : BaseUiState<SchoolVideoPlayUiState>(loadState) {
    /**
     * Returns a copy differing only in loadState.
     */
    override fun copyObject(loadState: LoadState) = copy(loadState = loadState)
}
