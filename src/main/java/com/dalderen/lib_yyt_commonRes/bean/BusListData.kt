package com.dalderen.lib_yyt_commonRes.bean

/**
 * The school buses the parent's child can ride.
 */
data class BusListData(
    val data: List<BusListDataInfo> = arrayListOf()
) : BaseBean2()
