/*
 * Pairs a BillListDataInfo payload with BaseBean2's status and msg, which stay outside data-class
 * equality.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class BillListData(
    val `data`: BillListDataInfo = BillListDataInfo()
) : BaseBean2()
