package com.dalderen.lib_yyt_commonRes.bean

/**
 * One page of the recommended look list.
 */
data class LooKListData(
    val data: LooKListDataInfo = LooKListDataInfo()
) : BaseBean2()

data class LooKListDataInfo(
    val list: List<LooKListDataInfoData> = arrayListOf()
)
