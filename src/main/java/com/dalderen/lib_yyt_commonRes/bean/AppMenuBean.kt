package com.dalderen.lib_yyt_commonRes.bean

import java.io.Serializable

/**
 * One group of the function menu: its title and the menus under it.
 */
data class AppMenuBean(
    var title: String = "",
    var data: MutableList<MenuBean> = ArrayList()
) : Serializable
