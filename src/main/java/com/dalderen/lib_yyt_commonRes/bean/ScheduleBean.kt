/*
 * Holds schedule data; every field has a default, so the entry list starts empty.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class ScheduleBean(
    val isHave: Int = 0,
    val days: String = "",
    val scheduleDTOList: List<ScheduleDTOListBean> = ArrayList()
)
