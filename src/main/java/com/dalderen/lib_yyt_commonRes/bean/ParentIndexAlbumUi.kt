package com.dalderen.lib_yyt_commonRes.bean

/**
 * One picture of the parent index album strip: the picture shown (a video's first frame), whether
 * it is a video and how long, and the address that opens when it is tapped.
 */
data class ParentIndexAlbumUi(
    val picUrl: String,
    val isVideo: Boolean,
    val time: String,
    val resourceUrl: String
)
