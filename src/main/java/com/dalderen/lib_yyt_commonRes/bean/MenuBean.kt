/*
 * Serializable menu entry whose fields all have defaults, which lets the secondary constructor
 * build one from a url alone.
 */
package com.dalderen.lib_yyt_commonRes.bean

import java.io.Serializable

data class MenuBean(
    val id: Int = 0,
    val parentId: Int = 0,
    val status: Int = -1,
    val type: Int = 0,
    val weights: Int = 0,//权重
    val menuType: Int = 0,
    var name: String = "",
    var menuUrl: String = "",
    var url: String = "",
    val similarity1: Float = 0f,
    val photoUrl: String = "",
    val marked: String = "",
    var visible: Boolean = true

) : Serializable {
    /**
     * Sets only url, so status stays -1 and isStatusUsable returns false for such an entry.
     */
    constructor(url: String) : this() {
        this.url = url
    }

    /**
     * 可用状态
     */
    fun isStatusUsable(): Boolean {
        return status == 1
    }
}
