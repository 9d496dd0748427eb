/*
 * Holds one announcement with a display time derived from releaseTime.
 */
package com.dalderen.lib_yyt_commonRes.bean

import com.dalderen.lib_yyt_commonRes.utils.DateUtils

data class NewAfficheBean(
    val name: String = "",
    val url: String = "",
    val pic: String = "", //配图
    val schoolName: String = "", //学校名字
    val introduction: String = "",
    val releaseTime: String = "",
    val id: String = ""
) {
    /**
     * Computed once on first read against the time at that moment; declared outside the
     * constructor, so equals and copy ignore it.
     */
    val showTime by lazy { DateUtils.formatRelativeTime(DateUtils.currentDateTime(),releaseTime, false) }
}
