/*
 * Holds one chat-list row; its display values are computed lazily, once, on first read.
 */
package com.dalderen.lib_yyt_commonRes.bean

import com.dalderen.lib_yyt_commonRes.utils.CommonUtils

data class ChatListDataItem(
    val groupName: String  ="",
    val imgUrl: String  ="",
    val lastTime: String  ="",
    val content: String  ="",
    val type: Int = -1,
    val newNoticeNum: Int  = 0,
    val groupId: Int = -1,
    val stuId: Int = -1,
    val showAtSelf:Int = 0,
) {
    /**
     * Caps the badge text: 150 gives "99+", 7 gives "7".
     */
    val unreadCountTip:String by lazy {
        if (newNoticeNum>99) "99+" else newNoticeNum.toString()
    }
    val isAYou by lazy {
        showAtSelf == 1
    }
    /**
     * An empty lastTime yields "" without calling the formatter.
     */
    val timeDesc by lazy{
        if (lastTime.isEmpty()) "" else CommonUtils.formatRelativeTime(
            lastTime
        )
    }
}
