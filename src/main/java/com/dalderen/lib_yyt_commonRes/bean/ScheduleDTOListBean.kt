/*
 * One schedule entry as six strings, each empty by default; the start and end times are kept as
 * text.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class ScheduleDTOListBean(
    val scheduleName: String = "",
    val scheduleContent: String = "",
    val site: String = "",
    val scheduleType: String = "",
    val startTime: String = "",
    val endTime: String = ""
)
