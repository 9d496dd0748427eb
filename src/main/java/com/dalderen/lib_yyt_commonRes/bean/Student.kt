/*
 * A plain student record: the ids and sex default to -1 and the strings to empty.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class Student(
    val stuId: Int = -1,
    val stuNo: String = "",
    val stuName: String = "",
    val photoPath: String = "",
    val className: String = "",
    val sex: Int = -1
)
