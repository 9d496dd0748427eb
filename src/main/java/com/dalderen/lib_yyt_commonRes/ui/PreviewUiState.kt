/*
 * Immutable state for paging through preview media: the item list, the current index and whether
 * user swiping is allowed, which is off by default.
 */
package com.dalderen.lib_yyt_commonRes.ui

import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.bean.PreviewMediaItem

data class PreviewUiState(
    override val loadState: LoadState = LoadState.Success(),
    val mediaList: List<PreviewMediaItem> = emptyList(),
    val mediaIndex: Int = 0,
    val userScrollEnabled: Boolean = false
):BaseUiState<PreviewUiState>(loadState){
    /**
     * Replaces only loadState, keeping mediaList, mediaIndex and the scroll flag as they were.
     */
    override fun copyObject(loadState: LoadState): PreviewUiState = copy(loadState = loadState)
}
