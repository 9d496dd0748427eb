/*
 * UI state for the baby-discovery list, holding a load state, a refreshing flag, the list items
 * and an integer refresh tag.
 */
package com.dalderen.teacher.ui.main.linkman

import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.LoadState

/**
 * 功能：发现宝贝 Screen 对应的 UI 状态。
 */
data class BabyUiState(
    override val loadState: LoadState = LoadState.Success(),
    val isRefreshing: Boolean = true,
    val listData: MutableList<Any?> = mutableListOf(),
    val refreshListTag: Int = 0,
) : BaseUiState<BabyUiState>(loadState) {
    /**
     * Hook for the base class that replaces only loadState and keeps every other field as it is.
     */
    override fun copyObject(loadState: LoadState): BabyUiState =
        copy(loadState = loadState)
}
