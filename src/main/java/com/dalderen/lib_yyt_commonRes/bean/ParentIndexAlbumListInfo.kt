package com.dalderen.lib_yyt_commonRes.bean

/**
 * 相册列表 获取门户数据 Info
 * */
data class ParentIndexAlbumListInfo(
        val resoureInfo: MutableList<ParentIndexAlbumListInfoResource> = mutableListOf()
)
