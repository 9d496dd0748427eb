/*
 * Describes one photo or video chosen for a web page, and converts it into a DynamicImage with
 * type 2 for video and 0 for image.
 */
package com.dalderen.lib_yyt_commonRes.bean

import java.io.File

data class WebChoosePhotoResult(
    var path: String = "",
    var sourceUri: String = "",//视频原始Uri
    var suffix: String = "",
    var firstPic: String = "",
    var size: Long = 0,
    var timeLong: Long = 0,
    @Transient
    var compressFile: File? = null,
    @Transient
    var videoCoverFile: File? = null,
    val isVideo: Boolean = false
) {
    companion object {
        const val SUFFIX_MP4 = "mp4"
    }

    /**
     * 是否可以上传
     */
    fun canUpload(): Boolean {
        // Only a set compressFile allows upload; a filled path or sourceUri alone still returns
        // false.
        return compressFile != null
    }

    /**
     * 转换成上传图片 Bean 类
     */
    fun toDynamicImage(): DynamicImage {
        // 2 = video, 0 = image
        return DynamicImage(
            path,
            firstPic,
            if (isVideo) 2 else 0
        )
    }
}
