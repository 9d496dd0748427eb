/*
 * Describes one system message; id and isRead default to -1, unreadTotal to 0 and the text fields
 * to empty strings.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class SystemMessageListDataInfoItem(
    val id: Int = -1,
    val isRead: Int = -1,
    val unreadTotal: Int = 0,
    val title: String = "",
    val content: String = "",
    val type: String = "",
    val createDate: String = ""
)
