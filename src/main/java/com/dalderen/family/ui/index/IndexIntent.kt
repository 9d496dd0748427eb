package com.dalderen.family.ui.index

import com.dalderen.lib_yyt_commonRes.bean.BabyDay
import com.dalderen.lib_yyt_commonRes.bean.ParentIndexAlbumUi

/**
 * 首页意图：页面上的点击，以及交回页面的预览结果。
 */
sealed class IndexIntent {

    /** 选中一周中的某一天 */
    class DaySelectIntent(val day: BabyDay) : IndexIntent()

    /** 从 [index] 开始预览相册 [album] */
    class PreviewAlbumIntent(val album: MutableList<ParentIndexAlbumUi>, val index: Int) : IndexIntent()

    /** 预览一张网络图片 */
    class PreviewImageIntent(val url: String) : IndexIntent()

    /** 预览数据已转成 JSON，交回页面打开预览 */
    class PreviewResult(val json: String) : IndexIntent()

    /** 点开相册中的一项 */
    class ToAlbum(val item: ParentIndexAlbumUi) : IndexIntent()

    /** 相册的“更多” */
    data object ToAlbumList : IndexIntent()
}
