/*
 * Pairs one album resource's path with its length value.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class ParentIndexAlbumListInfoResource(
        val path: ParentIndexAlbumListInfoResourcePath = ParentIndexAlbumListInfoResourcePath(),
        val lengthTime: Int = 0
)
