package com.dalderen.lib_yyt_commonRes.bean

/**
 * -----------------------------------------------------------------
 * @explain:分享实体
 * ------------------------------------------------------------------
 */
data class ShareData(
    val title: String = "",
    val content: String = "",
    val url:String = "",
    val thumb:String = ""
)
