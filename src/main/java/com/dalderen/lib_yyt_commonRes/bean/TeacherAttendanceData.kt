/*
 * Wraps a list of teacher attendance entries in a BaseBean2 subclass, empty by default.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class TeacherAttendanceData(
    val data: MutableList<TeacherAttendanceDataInfo> = mutableListOf()
) : BaseBean2()
