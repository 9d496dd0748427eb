/*
 * Wraps a news payload under data, defaulting to an empty one.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class NewsListData(
    val data: NewsListDataInfo = NewsListDataInfo()
) : BaseBean2()
