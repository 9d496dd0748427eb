/*
 * Wraps a mutable list of ChatListDataItem under data on BaseBean2, empty by default.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class ChatListData(
    val data: MutableList<ChatListDataItem> = mutableListOf()
) : BaseBean2()
