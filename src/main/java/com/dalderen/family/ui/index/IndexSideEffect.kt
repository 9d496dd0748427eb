package com.dalderen.family.ui.index

import com.dalderen.lib_yyt_commonRes.bean.BabyDay
import com.dalderen.lib_yyt_commonRes.bean.MenuBean
import com.dalderen.lib_yyt_commonRes.bean.ParentIndexBanner

/**
 * 主页一次性事件：导航、弹窗与图片预览。
 */
sealed class IndexSideEffect {
    /** 展示宝贝日信息 */
    class ShowBabyDay(val day: BabyDay) : IndexSideEffect()

    /** 孩子管理弹窗 */
    data object ShowChildrenManageDialog : IndexSideEffect()

    /** 跳转到相册 */
    data object ToAlbum : IndexSideEffect()

    /** 跳转到消息 */
    data object ToMessage : IndexSideEffect()

    /** 跳转到考勤 */
    data object ToAttendance : IndexSideEffect()

    /** 跳转到检查 */
    data object ToCheck : IndexSideEffect()

    /** 跳转到宝贝信息 */
    data object ToBabyInfo : IndexSideEffect()

    /** 打开地址 url */
    class ShowUrl(val url: String) : IndexSideEffect()
    /** 打开相册预览：album 为图片列表，index 为起始下标 */
    class ShowAlbum(val album: List<Any>, val index: Int) : IndexSideEffect()

    /** 打开多图预览：urlListJson 为 JSON 字符串形式的地址列表 */
    class ShowUrlList(val urlListJson: String) : IndexSideEffect()

    /** 打开 Banner 详情 */
    class ShowBanner(val banner: ParentIndexBanner) : IndexSideEffect()

    /** 打开菜单对应的页面 */
    class ShowMenu(val menuBean: MenuBean) : IndexSideEffect()
}
