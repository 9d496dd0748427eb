/*
 * Wraps a month's check summary over BaseBean2, with an empty default.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class CheckMonthData(
    val data:CheckMonthDataInfo = CheckMonthDataInfo()
) : BaseBean2()
