/*
 * Holds one teacher leave entry: its status code, date, duration, and start and stop time strings.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class TeacherAttendanceInfoLeave(
    val attendanceStatus: Int = -1, // 假条状态
    val leaveDate: String = "",
    val durationOfLeave: Int = 0,
    val startTime: String = "", // 开始时间
    val stopTime: String = "", // 结束时间
)
