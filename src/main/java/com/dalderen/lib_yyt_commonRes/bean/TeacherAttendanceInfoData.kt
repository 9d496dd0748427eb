/*
 * Wraps teacher attendance info as the data payload of a BaseBean2 response.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class TeacherAttendanceInfoData(
    val data: TeacherAttendanceInfo = TeacherAttendanceInfo()
) : BaseBean2()
