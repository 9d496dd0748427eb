/*
 * Holds one kindergarten attendance day for display. Its status feeds the calendar through
 * calendarStatus, and its temperature and body-area statuses feed BabyDayCheck's check rows.
 * canSelect is its only var, so it can change after construction and still takes part in equals
 * and hashCode.
 */
package com.dalderen.lib_yyt_commonRes.bean

/**
 * 宝宝考勤日
 */
data class BabyDay(
    val weekDayName: String = "",
    val monthDay: String = "",//几号

    val selected: Int = 0,//1=今天
    val haveClass: Int = -1,
    val status: Int = -1,//考勤日状态 0=无考勤 1=正常 2=异常

    val eyeStatus: Int = -1,//眼睛
    val handStatus: Int = -1,//手
    val mouthStatus: Int = -1,//口腔
    val otherStatus: Int = -1,//其他
    val tempStatus: Int = -1,//温度

    val temp: String = "",//温度
    val schoolTime: String = "",
    val checkIn: String = "",//入园时间
    val checkOut: String = "",//离园时间
    val checkInImg: String = "",//入园图片
    val checkOutImg: String = "" ,//离园图片

    var canSelect: Boolean =false
) {
    /**
     * Returns status unchanged; the default -1 matches none of the STATE_* codes.
     */
    val calendarStatus: Int
        get() = status

    val isToday: Boolean
        get() = selected == 1

    companion object {
        const val STATE_NONE = 0
        const val STATE_NORMAL = 1
        const val STATE_EXCEPTION = 2

    }

    fun buildCheckUiData(): ArrayList<BabyDayCheck> {
        // The arguments follow BabyDayCheck's order, with mouth before hand, which differs from
        // the field order.
        return BabyDayCheck.buildCheckUiData(tempStatus, temp, eyeStatus, mouthStatus, handStatus, otherStatus)
    }




}
