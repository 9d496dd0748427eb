/*
 * Immutable state of an attendance calendar screen: the baby, the month's calendar days, start
 * space days, a title, whether paging back or forward is allowed, the selected index and that
 * day's BabyDay record.
 */
package com.dalderen.family.ui.attendance

import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.BabyDay
import com.dalderen.lib_yyt_commonRes.bean.CalendarDay
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.bean.Student2

data class AttendanceUiState(

    override val loadState: LoadState = LoadState.Success(),
    val baby: Student2 = Student2(),
    val dayListOfMonth: List<CalendarDay> = mutableListOf(),
    val startSpaceDays: Int = 0,
    val calendarTitle: String = "",
    val canPrev: Boolean = true,
    val canNext: Boolean = false,
    val calendarSelIndex: Int = 0,
    val attendanceInfo: BabyDay = BabyDay(),
    ) : BaseUiState<AttendanceUiState>(loadState) {
    /**
     * Lets the base class change only the load state while all calendar fields carry over
     * unchanged.
     */
    override fun copyObject(loadState: LoadState): AttendanceUiState {
        return copy(loadState = loadState)
    }
}
