package com.dalderen.lib_yyt_commonRes.bean

/**
 * 第一层相册列表
 * */
data class ParentIndexAlbumList(
        val list: MutableList<ParentIndexAlbumListInfo> = mutableListOf()
)
