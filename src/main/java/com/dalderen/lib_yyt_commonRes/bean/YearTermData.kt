/*
 * Wraps a YearTermDataInfo payload in BaseBean2, defaulting to an empty info object.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class YearTermData(
    val data: YearTermDataInfo = YearTermDataInfo()
) : BaseBean2()
