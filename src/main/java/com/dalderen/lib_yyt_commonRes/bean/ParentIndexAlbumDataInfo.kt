package com.dalderen.lib_yyt_commonRes.bean

/**
 * 相册返回的精简数据
 * */
data class ParentIndexAlbumDataInfo(
        val lengthTime: Int = 0,
        val firstPic: String = "",
        val photoUrl: String = "",
        val videoUrl: String = "",
        val suffix: String = ""
)
