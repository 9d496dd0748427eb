/*
 * Reports, through one shared instance, whether the device runs API level 29 (Android 10, Q) or
 * higher.
 */
package com.dalderen.lib_yyt_commonRes.utils;

import android.os.Build;

/**
 * SDK 版本判断工具：分区存储（AndroidQ +）适配判断
 */
public final class SdkVersionUtils {

    public static final SdkVersionUtils INSTANCE = new SdkVersionUtils();

    /**
     * 判断是否运行在 Android 10+（分区存储）
     */
    public final boolean isAndroidQOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
