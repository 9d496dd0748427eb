/*
 * Three message counts, total, systemMessage and notifyMessage, each zero by default.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class MessageBean(
    val total: Int = 0,
    val systemMessage: Int = 0,
    val notifyMessage: Int = 0
)
