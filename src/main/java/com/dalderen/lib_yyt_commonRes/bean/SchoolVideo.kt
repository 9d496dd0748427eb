/*
 * Holds one SchoolVideo record: string fields default to empty, while status and isEncrypt default
 * to -1.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class SchoolVideo(
    val id: String = "",
    val device_id: String = "",
    val channelNo: String = "",
    val channelName: String = "",
    val ezopen: String = "",
    val cameraName: String = "",
    val picUrl: String = "",
    val status: Int = -1,
    val isEncrypt: Int = -1,
)
