package com.dalderen.lib_yyt_commonRes.utils

/**
 * The view models' name for the app's tag bus. It is LogBroadcaster's one listener list, so a tag
 * dispatched here reaches the listeners added there (MainActivity) and the other way round.
 */
object CommonEventManager {

    interface CommonEventCallback : LogBroadcaster.LogListener

    interface LogListener : LogBroadcaster.LogListener

    @JvmStatic
    fun addListener(listener: LogBroadcaster.LogListener) = LogBroadcaster.addListener(listener)

    @JvmStatic
    fun setListener(listener: LogBroadcaster.LogListener) = LogBroadcaster.addListener(listener)

    @JvmStatic
    fun removeListener(listener: LogBroadcaster.LogListener) = LogBroadcaster.removeListener(listener)

    @JvmStatic
    fun dispatchLog(tag: String, data: String) = LogBroadcaster.dispatchLog(tag, data)
}
