package com.dalderen.lib_yyt_commonRes.utils;

/**
 * Messages for the user: a toast, and the words for a failed request (see StringUtils).
 */
public abstract class MessageUtils {

    public static void show(String msg) {
        ToastUtil.show(msg);
    }

    public static String getSafeErrorMessage(String msg) {
        return StringUtils.getSafeErrorMessage(msg);
    }

    public static String getErrorMessage(Throwable throwable) {
        return StringUtils.getErrorMessage(throwable);
    }
}
