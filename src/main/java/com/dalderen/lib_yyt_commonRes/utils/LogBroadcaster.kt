/*
 * Sends log lines to listeners in the order they were added. Listeners are held only by
 * WeakReference, so one stays reachable only while something else keeps a strong reference to it.
 */
package com.dalderen.lib_yyt_commonRes.utils

import java.lang.ref.WeakReference

// 实现日志监听与分发
object LogBroadcaster {
    public val listeners = arrayListOf<WeakReference<LogListener>>()

    interface LogListener {
        fun onLog(tag: String, data: String)
    }

    interface CommonEventCallback : LogListener

    // 添加监听器
    fun addListener(listener: LogListener) {
        // Listeners are compared by equality, so adding an equal listener a second time does
        // nothing.
        if (listeners.any { it.get() == listener }) return
        listeners.add(WeakReference(listener))
    }

    // 移除监听器
    fun removeListener(listener: LogListener) {
        listeners.find { it.get() == listener }?.let { listeners.remove(it) }
    }

    // 分发日志
    fun dispatchLog(tag: String, data: String) {
        listeners.forEach { it.get()?.onLog(tag, data) }
    }

}
