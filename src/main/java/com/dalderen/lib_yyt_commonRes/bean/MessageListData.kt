/*
 * Wraps a message list payload under data, defaulting to an empty one.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class MessageListData(
    val data: MessageListDataInfo = MessageListDataInfo()
) : BaseBean2()
