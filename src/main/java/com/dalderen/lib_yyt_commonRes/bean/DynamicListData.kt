/*
 * Wraps a list of dynamic-feed entries, empty by default.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class DynamicListData(
    val data: MutableList<DynamicListDataInfo> = mutableListOf(),
) : BaseBean2()
