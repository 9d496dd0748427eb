/*
 * One attached file; fileType holds the codes ResourceListDataInfo reads.
 */
package com.dalderen.lib_yyt_commonRes.bean

import androidx.annotation.Keep

@Keep
data class ResourceListDataInfoDesc(
    val id: Int = 0,
    val fileType: Int = 0,
    val fileName: String = "",
    val fileUrl: String = "",

    )
