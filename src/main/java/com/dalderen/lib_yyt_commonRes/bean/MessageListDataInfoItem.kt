/*
 * Describes one message; every field has a default, so absent values become -1, 0 or empty
 * strings.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class MessageListDataInfoItem(
    val id: Int = -1,
    val type: Int = -1,
    val haveread: Int = 0,
    val unread: Int = 0,
    val votenum: Int = 0,
    val status: Int = 0,
    val title: String = "",
    val content: String = "",
    var sendUserName: String = "",
    var sendUserPic: String = "",
    val partyNotifyPeopleList: String = "",
    val createtime: String = ""
) {
    /**
     * Any status except 1, including the default 0, counts as unread.
     */
    val isUnread: Boolean
        get() = status != 1
}
