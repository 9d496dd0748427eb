package com.dalderen.lib_yyt_commonRes.bean

/**
 * How many messages the parent has not read.
 */
data class ParentMessageCountData(
    val data: ParentMessageCountDataInfo = ParentMessageCountDataInfo()
) : BaseBean2()

data class ParentMessageCountDataInfo(
    val unreadNum: Int = 0
)
