/*
 * Actions the attendance screen raises. AttendanceViewModel.handleIntent handles SelectDay, whose
 * index is zero-based; AttendanceCalendarActivity's onAction handles the others.
 */
package com.dalderen.lib_yyt_commonRes.ui.attendance

import com.dalderen.lib_yyt_commonRes.bean.CalendarDay
import com.dalderen.lib_yyt_commonRes.bean.TeacherAttendanceInfoApprove

/* ----------  意图  ---------- */
sealed class AttendanceIntent {
    class SelectIndex(val index: Int) : AttendanceIntent()
    data object ToAttendanceMonth : AttendanceIntent()
    class SelectDay(val index: Int, val day: CalendarDay) : AttendanceIntent()
    
    // 显示审批事件，携带审批信息
    class ShowApprove(val approve: TeacherAttendanceInfoApprove) : AttendanceIntent()
}
