package com.dalderen.lib_yyt_commonRes.bean

import com.dalderen.lib_yyt_commonRes.utils.CalendarModel.DayStatusProvider

data class TeacherAttendanceDataInfo(
    val attendanceDate: String = "",//签到日期
    val attendanceStatus: Int = -1,//签到状态显示 1成功 2未签到 3迟到 4上班缺卡 5缺勤 6早退 7下班缺卡 9休班 10不计签到 11未排班 -1灰色
    val numberOfClocks: Int = 0,//签到次数
    val isFirstClockInTimeLate: Int = 0,//是否上午早上上班时间迟到 0非 1是
    val firstClockInTimeLateTime: Int = 0,//上午迟到时间（分钟）
    val isFirstOffTimeLeaveEarly: Int = 0,//是否上午下班早退 0 非 1是
    val firstOffTimeLeaveEarlyTime: Int = 0,//上午早退时间（分钟）
    val shouldFirstClockInTime: String = "",//应上午上班签到时间
    val firstClockInTime: String = "",//上午下班签到时间
    val shouldFirstOffTime: String = "",//应上午下班签退时间
    val firstOffTime: String = "",//上午下班签退时间
    val firstAbsent: Int = 0,//上午否缺勤 1是 0 否
    val isSecondWorkTimeLate: Int = 0,//	是否第二次上班迟到 0 非 1是
    val secondWorkTimeTime: Int = 0,//第二次上班迟到时间(分钟)
    val isSecondOffTimeLate: Int = 0,//是否第二下班早退 0 非 1是
    val secondOffTimeTime: Int = 0,//第二次早退时间(分钟)
    val shouldSecondWorkTime: String = "",//	应第二次上班签到时间
    val secondWorkTime: String = "",//第二次上班签到时间
    val shouldSecondOffTime: String = "",//应第二下班签退时间
    val secondOffTime: String = "",//第二下班签退时间
    val secondAbsent: Int = 0,//下半天否缺勤 1是 0 否
    val isThirdWorkTimeLate: Int = 0,//	是否第三上班迟到 0 非 1是
    val thirdWorkTimeTime: Int = 0,//第三次上班迟到时间(分钟)
    val isThirdOffTimeLate: Int = 0,//是否第三下班早退 0 非 1是
    val thirdOffTimeTime: Int = 0,//第三次早退时间(分钟)
    val shouldThirdWorkTime: String = "",//	应第三次上班签到时间
    val thirdWorkTime: String = "",//第三次上班签到时间
    val shouldThirdOffTime: String = "",//应第三下班签退时间
    val thirdOffTime: String = "",//第三下班签退时间
    val thirdAbsent: Int = 0,//夜班是否缺勤 1是 0 否
    val nodeStatus: MutableList<Int> = mutableListOf()//签到点状态[1,2,3] 1正常 2迟到 3早退 4缺勤
):DayStatusProvider{

    /**
     * 据次数懒初始化下标范围
     */
    val numberOfClocksRange: IntRange? by lazy {
        // Indices start at 1, so numberOfClocks 3 gives 1..3. Zero or a negative count gives null,
        // not an empty range. It is computed once on first access, which holds because
        // numberOfClocks is a val.
        if (numberOfClocks >= 1) (1..numberOfClocks) else null
    }

    /**
     * 获取对应日历格子状态;
     * 0 正常 1 缺勤 2 其他;
     */
    override fun getCalendarStatus(): Int {
        // Only attendanceStatus decides the calendar cell; nodeStatus and the per-clock fields are
        // not read here.
        return when (attendanceStatus) {
            -1 -> 2
            // Status 1 yields 2, the same cell value as -1.
            1 -> 2
            // Codes 2 and 4 yield 1; every code not listed, including 3, 5 and 9, yields 0.
            2,
            4 -> 1
            else -> 0
        }
    }


}
