/*
 * Wraps unpaid order info as the data payload of a BaseBean2 response.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class UnpaidOrdersData(
    val data: UnpaidOrdersDataInfo = UnpaidOrdersDataInfo()
) : BaseBean2()
