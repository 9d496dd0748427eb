package com.dalderen.lib_yyt_commonRes.bean

/**
 * A child's family: the members (the first two are the parents) and how many there are.
 */
data class BabyFamilyListData(
    val data: BabyFamilyListDataInfo = BabyFamilyListDataInfo()
) : BaseBean2()

data class BabyFamilyListDataInfo(
    val family: List<BabyFamilyListDataInfoBean> = arrayListOf(),
    val num: Int = 0
)
