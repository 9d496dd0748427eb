/*
 * A response wrapper with a list of Student records, empty by default.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class StudentData(
    val data: List<Student> = java.util.ArrayList()
):BaseBean2()
