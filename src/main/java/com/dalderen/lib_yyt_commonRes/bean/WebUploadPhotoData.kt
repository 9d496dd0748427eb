/*
 * Holds a count and a set of integer types; neither has a default.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class WebUploadPhotoData(
    val num: Int,
    val types: Set<Int>
)
