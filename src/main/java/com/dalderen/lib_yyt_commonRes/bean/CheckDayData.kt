/*
 * Wraps a response's daily check records, empty by default, on top of BaseBean2.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class CheckDayData(
     val data: MutableList<CheckDayDataInfo> = mutableListOf()
) : BaseBean2()
