/*
 * Screen state that carries only a LoadState, which starts as Success.
 */
package com.dalderen.lib_yyt_commonRes.ui.video

import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.LoadState

/**
 * 仅承载加载状态，**不**持有分页数据。
 */
data class SchoolVideoListUiState(
    override val loadState: LoadState = LoadState.Success(),
) : BaseUiState<SchoolVideoListUiState>(loadState) {

    /**
     * Lets the base class swap in a new load state.
     */
    override fun copyObject(loadState: LoadState): SchoolVideoListUiState {
        return copy(loadState = loadState)
    }
}
