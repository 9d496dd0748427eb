package com.dalderen.lib_yyt_commonRes.bean

/**
 * One school-bus message in the parent's history; isRead 0 marks it unread.
 */
data class BusHistoryListDataInfoDataSplit(
    val history_id: String = "",
    val msg_type: String = "",
    val isRead: Int = 0
) {
    val isUnread get() = isRead == 0
}
