package com.dalderen.lib_yyt_commonRes.utils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * Messages the presenters only log (logDebug, log, logInfo) and the few they also show to the
 * user (show).
 */
public abstract class ConsoleLogUtils {

    public static void logDebug(String msg) {
        LogUtils.d(StringUtils.nullToEmpty(msg));
    }

    public static void log(String msg) {
        LogUtils.d(StringUtils.nullToEmpty(msg));
    }

    public static void logInfo(String msg) {
        LogUtils.i(StringUtils.nullToEmpty(msg));
    }

    /** Logs the message and shows it as a short toast. */
    public static void show(String msg) {
        LogUtils.i(StringUtils.nullToEmpty(msg));
        ToastUtils.showShort(StringUtils.nullToEmpty(msg));
    }
}
