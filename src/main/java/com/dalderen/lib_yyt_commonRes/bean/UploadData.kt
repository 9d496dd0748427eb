/*
 * Holds a list of UploadDataInfo entries, empty by default.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class UploadData(
    val data: List<UploadDataInfo> = ArrayList()) : BaseBean2()
