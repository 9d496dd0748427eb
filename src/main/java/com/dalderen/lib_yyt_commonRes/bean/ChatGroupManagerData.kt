/*
 * Wraps a ChatGroupManagerDataInfo under data on BaseBean, defaulting to an empty one.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class ChatGroupManagerData(
    val data: ChatGroupManagerDataInfo = ChatGroupManagerDataInfo()
) : BaseBean()
