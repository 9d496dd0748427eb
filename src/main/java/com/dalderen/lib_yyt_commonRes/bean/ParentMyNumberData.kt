package com.dalderen.lib_yyt_commonRes.bean

/**
 * How many attendance cards and face photos the child has on record.
 */
data class ParentMyNumberData(
    val data: ParentMyNumberDataInfo = ParentMyNumberDataInfo()
) : BaseBean()

data class ParentMyNumberDataInfo(
    val attendanceNum: Int = 0,
    val photoNum: Int = 0
)
