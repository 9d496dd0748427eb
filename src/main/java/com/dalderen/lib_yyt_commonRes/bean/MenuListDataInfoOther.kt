/*
 * A titled group of menu entries in a mutable list, empty by default.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class MenuListDataInfoOther(
    val title: String = "",
    val data: MutableList<MenuBean> = mutableListOf<MenuBean>()
)
