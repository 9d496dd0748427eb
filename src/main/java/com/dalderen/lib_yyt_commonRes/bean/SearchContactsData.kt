/*
 * Wraps a mutable list of search results in BaseBean, initially empty.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class SearchContactsData(
    val data: MutableList<SearchContactsDataInfo> = ArrayList()
) : BaseBean()
