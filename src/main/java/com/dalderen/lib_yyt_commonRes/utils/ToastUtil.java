/*
 * Routes each message to utilcode's short toast or debug log after passing it through
 * StringUtils.nullToEmpty; showToast makes the same call as show.
 */
package com.dalderen.lib_yyt_commonRes.utils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

/** Short toasts of the app's messages; logDebug only logs. */
public abstract class ToastUtil {

    public static void show(String msg) {
        ToastUtils.showShort(StringUtils.nullToEmpty(msg));
    }

    public static void showToast(String msg) {
        show(msg);
    }

    public static void logDebug(String msg) {
        LogUtils.d(StringUtils.nullToEmpty(msg));
    }
}
