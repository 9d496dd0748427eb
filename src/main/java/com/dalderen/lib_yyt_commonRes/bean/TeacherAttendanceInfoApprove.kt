/*
 * Holds one make-up clock-in approval record and derives a display label for its numeric approval
 * status from string resources.
 */
package com.dalderen.lib_yyt_commonRes.bean

import com.dalderen.lib_yyt_commonRes.R
import com.braveren.base.util.StringResUtil

/**
 * Des: 补卡审批
 */
data class TeacherAttendanceInfoApprove(
    val id: String = "", // 补卡申请记录ID
    val approveNo: String = "", // 审批编号
    val approveStatus: Int = -1, // 审批状态
    val createTime:String = "", // 创建时间
) {
    /**
     * Computed on first read, then cached; declared in the class body, so it is left out of
     * equals, hashCode and copy.
     */
    val approveStatusName by lazy {
        // A status of 0, or any code not listed, yields an empty label.
        when (approveStatus) {
            -2 -> StringResUtil.getString2(R.string.attendance_update_status_back) // 审批驳回
            -1 -> StringResUtil.getString2(R.string.attendance_update_status_backing)
            1 -> StringResUtil.getString2(R.string.attendance_update_status_ing) // 审批中
            2 -> StringResUtil.getString2(R.string.attendance_update_status_ok) // 通过审批
            3 -> StringResUtil.getString2(R.string.attendance_update_status_fail) // 失效
            else -> ""
        }
    }
}
