package com.dalderen.family.ui.index

import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.BabyDay
import com.dalderen.lib_yyt_commonRes.bean.BabyDayCheck
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.bean.MenuBean
import com.dalderen.lib_yyt_commonRes.bean.ParentIndexAlbumUi
import com.dalderen.lib_yyt_commonRes.bean.ParentIndexBanner

/**
 * 首页页面级 UI 状态。
 */
data class IndexUiState(
    override val loadState: LoadState = LoadState.Success(),
    val isRefreshing: Boolean = true,
    val navCurrentIndex: Int = 0,
    val dialogType: String = "",
    val messageCount: Int = 0,
    val menuList: List<List<MenuBean>> = mutableListOf(),
    val banner: List<ParentIndexBanner> = mutableListOf(),
    val days: List<BabyDay> = mutableListOf(),
    val daySelIndex: Int = 0,
    val dayCheckInfo: List<BabyDayCheck> = mutableListOf(),
    val album: List<ParentIndexAlbumUi> = mutableListOf(),
    val weekTitles: List<Any> = mutableListOf(),
    val weekDays: List<Any> = mutableListOf(),
    val dayTabIndex: Int = 0,
) : BaseUiState<IndexUiState>(loadState) {

    /** 只替换加载状态，其余字段保持不变 */
    override fun copyObject(loadState: LoadState): IndexUiState =
        copy(loadState = loadState)
}
