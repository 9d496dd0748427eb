/*
 * Wraps a list of medicine records, empty by default, in a BaseBean2 subclass.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class MedicineListData(
    val data: List<MedicineListDataInfo> = arrayListOf()
): BaseBean2()
