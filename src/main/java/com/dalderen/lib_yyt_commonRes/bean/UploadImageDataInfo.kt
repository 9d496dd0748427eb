/*
 * Has the same shape as UploadDataInfo: a file name and a URL, both empty by default.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class UploadImageDataInfo(
    val fileName: String = "",
    val url: String = "",
)
