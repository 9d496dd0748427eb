/*
 * Splits menu entries into a flat myMenu list and titled otherMenu groups, both mutable lists.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class MenuListDataInfo(
    val myMenu: MutableList<MenuBean> = mutableListOf<MenuBean>(),
    val otherMenu: MutableList<MenuListDataInfoOther> = mutableListOf<MenuListDataInfoOther>()
)
