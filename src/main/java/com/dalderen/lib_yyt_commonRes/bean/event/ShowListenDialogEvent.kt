/*
 * Event with a callback key and jsId; canHandle accepts any context when contextHashCode is -1,
 * else only a matching hashCode.
 */
package com.dalderen.lib_yyt_commonRes.bean.event

import android.content.Context

class ShowListenDialogEvent constructor(
    val callbackEvent: String,
    val jsId: String,
    val contextHashCode: Int = -1
) {
    fun canHandle(context: Context): Boolean {
        return contextHashCode == -1 || context.hashCode() == contextHashCode
    }
}
