/*
 * Maps a raw attendance status code to the day status that CalendarModel.DayStatusProvider reports
 * to the calendar.
 */
package com.dalderen.lib_yyt_commonRes.bean

import com.dalderen.lib_yyt_commonRes.utils.CalendarModel

/**
 * 将考勤状态映射为日历状态
 * */
data class BabyAttendanceMonthDataInfoStatus(
    val status: Int = -1
) : CalendarModel.DayStatusProvider {

    /**
     * For example, status 3 gives 2, status 6 gives 1, and the default -1 gives 0.
     */
    override fun getCalendarStatus(): Int =
        when (status) {
            1,2,3,4,5,7-> {
                2//异常
            }
            6 -> {
                1//假期
            }
            else -> 0//正常 未打卡
        }
}
