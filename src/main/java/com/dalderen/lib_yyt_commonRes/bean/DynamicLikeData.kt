/*
 * Response type extending BaseBean2 whose DynamicLikeDataInfo payload is empty by default.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class DynamicLikeData(
    val data: DynamicLikeDataInfo=DynamicLikeDataInfo()
):BaseBean2()
