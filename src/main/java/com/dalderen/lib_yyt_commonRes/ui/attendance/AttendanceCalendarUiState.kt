/*
 * Immutable screen state for the attendance calendar: the selected month's day cells with the
 * count of blank days before the first date, month navigation flags, the chosen day's record,
 * summary attendance info and the pull-to-refresh flag. Defaults describe a loaded page on the
 * first browsed month, where going back is allowed and going forward is not.
 */
package com.dalderen.lib_yyt_commonRes.ui.attendance

import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.bean.TeacherAttendanceDataInfo
import com.dalderen.lib_yyt_commonRes.bean.TeacherAttendanceInfo

/**
 * 考勤日历 UI 状态
 */
data class AttendanceCalendarUiState(
    override val loadState: LoadState = LoadState.Success(),
    val title: String = "",                          // 页面标题
    val dayListOfMonth: List<Any> = ArrayList(), // 当前被选中月份的日历数据
    val startSpaceDays: Int = 0,                     // 月首空白天数
    val calendarTitle: String = "",                  // 日历月份标题
    val canPrev: Boolean = true,                     // 是否可切换上个月
    val canNext: Boolean = false,                    // 是否可切换下个月
    val calendarSelIndex: Int = 0,                   // 当前翻阅的月
    val attendanceSelDay: TeacherAttendanceDataInfo = TeacherAttendanceDataInfo(),      // 用户选中的天数据
    val attendanceInfo: TeacherAttendanceInfo = TeacherAttendanceInfo(),    // 考勤信息
    val refreshing: Boolean = false,                 // 下拉刷新状态
) : BaseUiState<AttendanceCalendarUiState>(loadState) {
    /**
     * Lets the base class swap only the load state while every calendar field is carried over
     * unchanged.
     */
    override fun copyObject(loadState: LoadState) = copy(loadState = loadState)
}
