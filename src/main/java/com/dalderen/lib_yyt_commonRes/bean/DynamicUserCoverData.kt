/*
 * Wraps a DynamicUserCoverDataInfo payload under data, extending BaseBean2, with an empty instance
 * by default.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class DynamicUserCoverData(
    val data: DynamicUserCoverDataInfo = DynamicUserCoverDataInfo()
):BaseBean2()
