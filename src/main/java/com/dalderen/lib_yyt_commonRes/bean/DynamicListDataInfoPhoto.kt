/*
 * Describes one media item; a picUrl ending case-sensitively in ".mp4" counts as video, so
 * getImageUrl returns firstPic instead.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class DynamicListDataInfoPhoto(
    val picUrl: String = "", //图片地址
    val firstPic: String = "" //封面地址
) {
    fun getImageUrl() =
        if (isVideo()){
            firstPic
        }else{
            picUrl
        }

    /**是否是视频*/
    fun isVideo() = picUrl.endsWith(".mp4")
}
