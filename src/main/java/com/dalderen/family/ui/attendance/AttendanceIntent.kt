/*
 * User actions from the attendance screen: picking a calendar day at an index, or previewing an
 * image.
 */
package com.dalderen.family.ui.attendance

import com.dalderen.lib_yyt_commonRes.bean.CalendarDay

sealed class AttendanceIntent {
    class SelectDay(
        val index: Int,
        val day: CalendarDay
    ) : AttendanceIntent()

    class PreviewImage(val imgUrl: String) : AttendanceIntent()
}
