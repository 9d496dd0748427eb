package com.braveren.base.util

import android.util.Log

/**
 * App log lines under one tag. Lines below the set level are dropped (android.util.Log levels:
 * 2 VERBOSE ... 6 ERROR); by default everything is written.
 */
object LogUtil {
    private const val TAG = "AppLog"
    private var logLevel = Log.VERBOSE

    fun setLogLevel(level: Int) {
        logLevel = level
    }

    private fun write(priority: Int, msg: String) {
        if (priority >= logLevel) {
            Log.println(priority, TAG, msg)
        }
    }

    fun d(msg: String) = write(Log.DEBUG, msg)
    fun debug(msg: String) = write(Log.DEBUG, msg)
    fun logDebug(msg: String) = write(Log.DEBUG, msg)
    fun log(msg: String) = write(Log.DEBUG, msg)
    fun i(msg: String) = write(Log.INFO, msg)
    fun info(msg: String) = write(Log.INFO, msg)
    fun logInfo(msg: String) = write(Log.INFO, msg)
    fun e(msg: String) = write(Log.ERROR, msg)
    fun error(msg: String) = write(Log.ERROR, msg)
    fun logError(msg: String) = write(Log.ERROR, msg)
}

/** The same log, under the names some callers use. */
typealias LogUtils = LogUtil
typealias AppLog = LogUtil
