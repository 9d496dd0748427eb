/*
 * Flattens the split lists of all nested entries into one list, keeping entry order and split
 * order.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class BusHistoryListData (
    val data: BusHistoryListDataInfo = BusHistoryListDataInfo()
):BaseBean2(){

    fun buildListData():List<BusHistoryListDataInfoDataSplit>{
        val list= arrayListOf<BusHistoryListDataInfoDataSplit>()
        data.data.forEach {
            list.addAll(it.split)
        }
        return list
    }
}
