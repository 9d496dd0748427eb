/*
 * A menu list and a minimum score, which default to empty and zero.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class SpeakDataInfo(
    val menuList: List<MenuBean> = listOf(),
    val minScore: Float = 0f
)
