/*
 * Bundles preview items with the index to open first; each companion builder maps its source list,
 * in order, through PreviewMediaItem.buildData.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class PreviewMediaData(
    val list:MutableList<PreviewMediaItem> = mutableListOf(),
    val indexDef:Int = 0  //默认预览位置
){
    companion object{

        /**
         * The index is stored as given, without checking it against the list size.
         */
        fun buildDataDynamic(list:MutableList<DynamicListDataInfoPhoto>,index: Int):PreviewMediaData{
            val items = mutableListOf<PreviewMediaItem>()
            list.forEach { items.add(PreviewMediaItem.buildData(it)) }
            return PreviewMediaData(items,index)
        }

        fun buildDataAlbum(list:MutableList<ParentIndexAlbumUi>,index: Int):PreviewMediaData{
            val items = mutableListOf<PreviewMediaItem>()
            list.forEach { items.add(PreviewMediaItem.buildData(it)) }
            return PreviewMediaData(items,index)
        }

        /**
         * Plain URLs give items with an empty cover and a type guessed from the URL text.
         */
        fun buildData(list:MutableList<String>,index: Int):PreviewMediaData{
            val items = mutableListOf<PreviewMediaItem>()
            list.forEach { items.add(PreviewMediaItem.buildData(it)) }
            return PreviewMediaData(items,index)
        }
    }
}
