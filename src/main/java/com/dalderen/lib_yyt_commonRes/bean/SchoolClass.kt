/*
 * Class record with its students; only isExpand and isChecked are mutable, and both start false.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class SchoolClass(
    val id: Int = -1,
    val className: String = "",
    val icon: String = "",
    val stuList: List<Student> = ArrayList(),

     var isExpand: Boolean = false,
     var isChecked: Boolean = false
)
