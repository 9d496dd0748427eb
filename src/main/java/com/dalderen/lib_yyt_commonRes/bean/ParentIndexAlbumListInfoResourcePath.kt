package com.dalderen.lib_yyt_commonRes.bean

/**
 * Where an album resource is stored; the server sends it as an object.
 */
class ParentIndexAlbumListInfoResourcePath
