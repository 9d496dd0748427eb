/*
 * Sends each message to the wrapped handler through the normal dispatch path, and swallows any
 * exception that dispatch throws.
 */
package com.braveren.base.util

import android.os.Handler
import android.os.Message

/***
 * 包装 Toast 内部的 Handler, 忽略分发消息时抛出的异常
 * (例如 android.view.WindowManager$BadTokenException)，消息仍交给原 Handler 处理
 */
class SafeHandler(private val target: Handler): Handler(target.looper) {
    override fun dispatchMessage(msg: Message) {
        try {
            super.dispatchMessage(msg)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Reached from super.dispatchMessage when the message carries no callback of its own.
     */
    override fun handleMessage(msg: Message) {
        target.handleMessage(msg)
    }
}
