/*
 * One grade-head entry; defaults of -1 and "" stand for unset fields.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class GradeHeadDataInfoBean(
    val empName: String = "",
    val empId: Int = -1,
    val gradeId: Int = -1,
) {}
