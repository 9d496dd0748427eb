/*
 * UI state for the news list holding only a load state, which defaults to success.
 */
package com.dalderen.teacher.ui.main.index.work

import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.LoadState

data class NewsListUiState(
    override val loadState: LoadState = LoadState.Success()
) : BaseUiState<NewsListUiState>(loadState) {
    /**
     * Lets the base class build an updated copy.
     */
    override fun copyObject(loadState: LoadState): NewsListUiState = copy(loadState = loadState)
}
