/*
 * Wraps a DynamicShareDataInfo payload under data, extending BaseBean2, with an empty instance by
 * default.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class DynamicShareData(
    val data: DynamicShareDataInfo = DynamicShareDataInfo()
):BaseBean2()
