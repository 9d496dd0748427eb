package com.dalderen.lib_yyt_commonRes.bean

/**
 * One banner of the parent index page: its picture and the page a tap opens.
 */
data class ParentIndexBanner(
    val picture: String = "",
    val link: String = ""
)
