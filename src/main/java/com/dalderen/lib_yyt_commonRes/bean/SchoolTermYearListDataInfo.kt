/*
 * Term-year key/value entry whose display name is value with 学年 removed.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class SchoolTermYearListDataInfo (

    val key : String = "",
    val value : String = ""

) {
    /**
     * replace removes every occurrence, so an empty value gives an empty name.
     */
    fun getName(): String {
        return value.replace("学年", "")
    }
}
