/*
 * Response wrapper holding a list of resource entries, empty by default.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class ResourceListData(
    val data:MutableList<ResourceListDataInfo> = mutableListOf()
):BaseBean2()
