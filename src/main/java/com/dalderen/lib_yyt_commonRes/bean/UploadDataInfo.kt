/*
 * Pairs a file name with its URL, both empty by default.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class UploadDataInfo(
    val fileName: String = "",
    val url: String = "",
)
