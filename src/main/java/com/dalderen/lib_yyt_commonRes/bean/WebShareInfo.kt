/*
 * Holds the id, title, link, image and text for a share.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class WebShareInfo(
    val id: String = "",
    val title: String = "",
    val url: String = "",
    val photo: String = "",
    val content: String = ""
)
