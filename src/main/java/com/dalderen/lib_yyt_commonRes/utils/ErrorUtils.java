package com.dalderen.lib_yyt_commonRes.utils;

/**
 * The text a presenter shows for a failed request: the server's own message (or a general one
 * when it sent none), or the transport failure put in words.
 */
public abstract class ErrorUtils {

    /** A status-500 answer's message. */
    public static String formatServerMessage(String msg) {
        return StringUtils.getSafeErrorMessage(msg);
    }

    /** The message of an answer saying the login is no longer valid. */
    public static String formatTokenMessage(String msg) {
        return StringUtils.isEmpty(msg) ? "登录已过期，请重新登录" : msg;
    }

    /** A request that failed before an answer arrived. */
    public static String getThrowableMessage(Throwable throwable) {
        return StringUtils.getErrorMessage(throwable);
    }
}
