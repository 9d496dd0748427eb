/*
 * Carries the URL and file name for a PDF download.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class WebDownloadPdfData(
    val url: String = "",
    val fileName: String = ""
)
