package com.dalderen.lib_yyt_commonRes.bean

/**
 * Des: 补卡审核详情
 */
data class TeacherAttendanceInfoUpdate(
    val userId: String = "", // 教师信息
    val approveInstId: String = "", // 审批实例ID
    val updateClockInTime: String = "", // 修改的打卡时间
    val updateClockInTimeNode: Int = -1,
    val updateClockDate: String = "", // 打卡日期
)
