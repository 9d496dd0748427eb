/*
 * Holds the message items in a mutable list, empty by default.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class MessageListDataInfo(
    val list: MutableList<MessageListDataInfoItem> = mutableListOf()
)
