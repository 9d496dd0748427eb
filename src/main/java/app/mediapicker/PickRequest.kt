/*
 * Carries a MIME filter and an item limit for the gallery launcher, with null meaning
 * unrestricted; PHOTO maps to images and VIDEO to videos.
 */
package app.mediapicker

import mediatype.MediaType

data class PickRequest(
    val mediaType: String?,
    val maxItems: Int,
) {
    companion object {
        //不限制
        val NONE = null

        fun mimeTypeOf(type: MediaType): String? {
            return when (type) {
                MediaType.PHOTO -> "image/*"
                MediaType.VIDEO -> "video/*"
                MediaType.ALL -> NONE
                else -> NONE
            }
        }
    }
}
