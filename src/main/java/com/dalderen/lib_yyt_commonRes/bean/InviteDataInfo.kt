package com.dalderen.lib_yyt_commonRes.bean

/**
 * The class invitation: the registration key the QR code carries and when it runs out.
 */
data class InviteDataInfo(
    val key: String = "",
    val timeout: String = ""
)
