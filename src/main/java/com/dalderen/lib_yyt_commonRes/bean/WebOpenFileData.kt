/*
 * Describes a file to open and turns its type code into a name.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class WebOpenFileData(
    val fileUrl: String = "",
    val fileName: String = "",
    val fileType: String = ""
) {
    val fileTypeName: String
        get() {
            // Maps "1", "2" and "3" to PDF, WORD and XLSX; any other code gives an empty name.
            return when (fileType) {
                "1" -> "PDF"
                "2" -> "WORD"
                "3" -> "XLSX"
                else -> ""
            }
        }
}
