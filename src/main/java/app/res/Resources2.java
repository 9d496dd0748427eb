/*
 * Looks up strings through the context AppMonitor holds, so code without a Context, such as
 * PrinterSettings, can read its configuration.
 */
package app.res;

import android.content.Context;

import app.util.AppMonitor;

/**
 * 不经 Context 参数读取应用的字符串资源
 */
public final class Resources2 {

    private Resources2() {
    }

    /**
     * 资源不存在或应用尚未启动时返回 null
     */
    public static String getString(int resId) {
        Context context = AppMonitor.getContext();
        if (context == null) {
            return null;
        }
        try {
            return context.getString(resId);
        } catch (Exception e) {
            return null;
        }
    }
}
