/*
 * Wraps an EmailListDataInfo payload under data, extending BaseBean2, with an empty list by
 * default.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class EmailListData(
    val data: EmailListDataInfo = EmailListDataInfo()
) : BaseBean2()
