/*
 * Holds one backlog message record; every property has a default, so it can be built with no
 * arguments.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class BackLogBean(
    val id: Int = 0,
    val readAudit: Int = 0,
    val approveTypeCode: Int = 0,
    val messageTitle: String = "",
    val messageContent: String = "",
    val messageUrl: String = "",
    val createDate: String = "",
    val messageType: String = "",
    val approveInstId: String = "",
)
