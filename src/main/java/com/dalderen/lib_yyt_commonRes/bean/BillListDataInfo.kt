/*
 * Holds a MutableList of BillListDataInfoItem entries that starts empty and can be changed in
 * place.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class BillListDataInfo(
    val list:MutableList<BillListDataInfoItem>  = mutableListOf(),
)
