/*
 * Holds one contact search result; all nine fields are Strings defaulting to empty, including sex
 * and type.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class SearchContactsDataInfo(
    val userId: String = "",
    val empId: String = "",
    val empName: String = "",
    val headPic: String = "",
    val mobilePhone: String = "",
    val sex: String = "",
    val roleName: String = "",
    val type: String = "",
    val departmentId: String = "",
)
