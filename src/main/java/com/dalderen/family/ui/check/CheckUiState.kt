/*
 * Holds the immutable state for the attendance calendar screen, which CheckViewModel replaces
 * through copy after each load.
 */
package com.dalderen.family.ui.check

import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.BabyDayCheck
import com.dalderen.lib_yyt_commonRes.bean.CalendarDay
import com.dalderen.lib_yyt_commonRes.bean.CheckMonthDataInfo
import com.dalderen.lib_yyt_commonRes.bean.LoadState

/**
 * calendarSelIndex is zero-based (selected day minus one), and startSpaceDays is the count of
 * blank cells before day 1.
 */
data class CheckUiState(
    override val loadState: LoadState = LoadState.Success(),
    val baby: CheckMonthDataInfo = CheckMonthDataInfo(),
    val dayListOfMonth: List<CalendarDay> = ArrayList(),
    val startSpaceDays: Int = 0,
    val calendarTitle: String = "",
    val canPrev: Boolean = true,
    val canNext: Boolean = false,
    val calendarSelIndex: Int = 0,
    val dayCheckInfo: List<BabyDayCheck> = ArrayList()
) : BaseUiState<CheckUiState>(loadState) {
    /**
     * Returns a copy in which only loadState differs and every other field is kept.
     */
    override fun copyObject(loadState: LoadState) = copy(loadState = loadState)
}
