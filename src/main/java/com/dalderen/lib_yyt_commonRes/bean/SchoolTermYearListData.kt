/*
 * Response wrapper that holds term-year key/value entries, with an empty list by default.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class SchoolTermYearListData(

    val data : List<SchoolTermYearListDataInfo> = ArrayList()

) : BaseBean2()
