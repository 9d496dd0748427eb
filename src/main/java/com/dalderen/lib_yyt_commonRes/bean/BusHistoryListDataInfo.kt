/*
 * Wraps the list of entries that BusHistoryListData walks, empty by default.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class BusHistoryListDataInfo (
    val data: List<BusHistoryListDataInfoData> = arrayListOf()
)
