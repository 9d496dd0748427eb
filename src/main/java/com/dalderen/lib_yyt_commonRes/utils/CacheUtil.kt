/*
 * Measures and clears the app's internal and external cache directories, and reports their
 * combined size as readable text.
 */
package com.dalderen.lib_yyt_commonRes.utils

import android.content.Context
import com.braveren.base.util.LogUtil
import java.io.File

object CacheUtil {
    /**
     * deleteRecursively removes the directories themselves too. Errors are printed and ignored.
     */
    fun clearCache(context: Context) {
        try {
            // 清除内部缓存
            context.cacheDir.deleteRecursively()
            // 清除外部缓存（如果需要）
            context.externalCacheDir?.deleteRecursively()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getCacheSize(context: Context): String {
        val cacheSize = getFolderSize(context.cacheDir) + getFolderSize(context.externalCacheDir)
        LogUtil.d("CacheUtil getCacheSize: $cacheSize")
        return formatSize(cacheSize)
    }

    fun getFolderSize(file: File?): Long {
        if (file == null || !file.exists()) return 0
        var size: Long = 0
        // Walks subfolders but adds only file lengths. A null or missing folder counts as 0.
        file.walk().forEach { size += if (it.isDirectory) 0 else it.length() }
        return size
    }

    fun formatSize(size: Long): String {
        if (size <= 0) return "0B"

        val units = arrayOf("B", "KB", "MB", "GB")
        // This is the largest power of 1024 not above size. For example, 1536 bytes gives log1024
        // ≈ 1.06, truncated to 1, formatted as 1.50 KB.
        val digitGroups = (Math.log10(size.toDouble()) / Math.log10(1024.0)).toInt()

        return String.format(
            "%.2f %s",
            size / Math.pow(1024.0, digitGroups.toDouble()),
            units[digitGroups]
        )
    }
}
