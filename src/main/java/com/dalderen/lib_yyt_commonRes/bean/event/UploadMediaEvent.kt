/*
 * Event carrying a callback key, a cloud-upload flag and file paths.
 */
package com.dalderen.lib_yyt_commonRes.bean.event

class UploadMediaEvent constructor(
    val callbackEvent: String,
    val isUploadHuaWeiCloud: Boolean,
    val filePathList: List<String>
)
