/*
 * Holds a title and URL pair, both defaulting to empty strings.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class StudentInfoMoreUrl(
    val title: String = "",
    val url: String = ""
)
