/*
 * Download progress snapshot; for example, currentBytes 50 of contentLength 200 means 25% done.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class ProgressModel(
    val currentBytes: Long,     //文件当前写入的字节
    val contentLength: Long,    //文件总字节，用户计算进度等
    val done: Boolean           //标记下载是否完成
)
