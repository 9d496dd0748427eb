/*
 * Holds one day's clock-in and clock-out times, photos and statuses, with empty text and -1
 * statuses by default.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class BabyAttendanceMonthDataInfoDay(
    val workingTime: String = "",  //上班打卡时间
    val offTime: String = "",  //下班打卡时间
    val firstPhoto: String = "",  //上班打卡照片
    val lastPhoto: String = "",  //下班打卡照片
    val workingStatus: Int = -1, // 上班打卡状态
    val offStatus: Int = -1, // 下班打卡状态

)
