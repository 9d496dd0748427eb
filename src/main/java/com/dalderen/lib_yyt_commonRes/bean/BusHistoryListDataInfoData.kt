/*
 * One entry, whose split items buildListData appends in order.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class BusHistoryListDataInfoData(
    val split: List<BusHistoryListDataInfoDataSplit> = arrayListOf()
)
