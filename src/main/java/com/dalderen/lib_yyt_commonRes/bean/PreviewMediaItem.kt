/*
 * One previewable medium: its URL, its cover image and whether it is an image or a video.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class PreviewMediaItem(
    val url:String,
    val cover:String,
    val type:PreviewMediaType
){
    companion object{

        fun buildData(url:String):PreviewMediaItem{
            return PreviewMediaItem(url,"",getMediaType(url))
        }

        fun buildData(dynamic:DynamicListDataInfoPhoto):PreviewMediaItem{
            return PreviewMediaItem(dynamic.picUrl, dynamic.firstPic, getMediaType(dynamic.picUrl))
        }

        /**
         * Album entries take their type from isVideo, not from the URL.
         */
        fun buildData(album:ParentIndexAlbumUi):PreviewMediaItem{
            return PreviewMediaItem(album.resourceUrl, album.picUrl, if (album.isVideo) PreviewMediaType.VIDEO else PreviewMediaType.IMAGE)
        }

        /**
         * This is a case-sensitive substring match anywhere in the URL, so "a.mp4?x=1" gives VIDEO
         * but "a.MP4" gives IMAGE.
         */
        fun getMediaType(url:String):PreviewMediaType{
            return if (url.contains(".mp4")){
                PreviewMediaType.VIDEO
            }else{
                PreviewMediaType.IMAGE
            }
        }
    }
}
