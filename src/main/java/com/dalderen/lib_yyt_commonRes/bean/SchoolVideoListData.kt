/*
 * Wraps a list of SchoolVideo entries in BaseBean2, empty by default.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class SchoolVideoListData(
    val  data:List<SchoolVideo> = emptyList()
):BaseBean2()
