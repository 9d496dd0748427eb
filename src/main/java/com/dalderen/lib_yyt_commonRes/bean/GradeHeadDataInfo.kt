/*
 * Grade-head payload; defaults are -1 and an empty mutable list.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class GradeHeadDataInfo(
    val beClassManager: Int = -1,
    val gradeHead: MutableList<GradeHeadDataInfoBean> = mutableListOf()
) {}
