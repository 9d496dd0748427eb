package com.dalderen.lib_yyt_commonRes.utils;

import com.blankj.utilcode.util.LogUtils;

/**
 * Debug, warning and error lines of the screens and helpers; getClassTag names the class and line
 * a stack frame stands for.
 */
public abstract class LogHelper {

    public static void logDebug(String msg) {
        LogUtils.d(StringUtils.nullToEmpty(msg));
    }

    public static void logWarn(String msg) {
        LogUtils.w(StringUtils.nullToEmpty(msg));
    }

    public static void logError(String msg) {
        LogUtils.e(StringUtils.nullToEmpty(msg));
    }

    /** "SimpleClassName.method(line)" of the frame. */
    public static String getClassTag(StackTraceElement element) {
        String className = element.getClassName();
        return className.substring(className.lastIndexOf('.') + 1) + "." + element.getMethodName()
                + "(" + element.getLineNumber() + ")";
    }
}
