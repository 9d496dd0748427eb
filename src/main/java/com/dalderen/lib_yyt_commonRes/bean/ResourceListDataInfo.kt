/*
 * Holds one resource list entry and its files, and derives from fileList a comma-joined format
 * label and the first URL for each of the three file type codes.
 */
package com.dalderen.lib_yyt_commonRes.bean

import androidx.annotation.Keep

@Keep
data class ResourceListDataInfo(
    val summary: String = "",
    val standName: String = "",
    val fileList: MutableList<ResourceListDataInfoDesc> = arrayListOf(),
    val alterTime: Long = 0,
    val createTime: Long = 0,
    val price: Double = 0.0,
    val pageSize: Int = 0,
    val pageNum: Int = 0,
    val parentId: Int = 0,
    val downloadNum: Int = 0,
    val companyId: Int = 0,
    val readNum: Int = 0,
    val schoolId: Int = 0,
    val id: Int = 0,
    val isDel: Int = 0,
    val status: Int = 0,
) {

    val typePdf: Int = 1
    val typeWord: Int = 2
    val typeXlsx: Int = 3

    /**
     * Built once on first access, so later changes to fileList are not reflected; codes other than
     * 1–3 are skipped, and a comma precedes each label but the first, e.g. types 2, 1, 5 give
     * "WORD,PDF".
     */
    val typeString by lazy {
        val sb = StringBuilder("")
        fileList.forEach {
            when (it.fileType) {
                typePdf -> {
                    if (sb.isNotEmpty()) {
                        sb.append(",")//pdf
                    }
                    sb.append("PDF")
                }

                typeWord -> {
                    if (sb.isNotEmpty()) {
                        sb.append(",")//word
                    }
                    sb.append("WORD")
                }

                typeXlsx -> {
                    if (sb.isNotEmpty()) {
                        sb.append(",")//excel
                    }
                    sb.append("XLSX")
                }
            }
        }
        sb.toString()
    }

    /**
     * Each URL property takes the first file of the matching type, or an empty string when none
     * matches or the list is empty.
     */
    val fileUrlPdf by lazy {
        fileList.find { it.fileType == typePdf }?.fileUrl ?: ""
    }

    val fileUrlWord by lazy {
        fileList.find { it.fileType == typeWord }?.fileUrl ?: ""
    }

    val fileUrlXlsx by lazy {
        fileList.find { it.fileType == typeXlsx }?.fileUrl ?: ""
    }

}
