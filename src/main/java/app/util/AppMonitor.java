package app.util;

import android.app.Application;
import android.content.Context;

/**
 * 应用监视：提供应用的 Context
 */
public final class AppMonitor {

    private static volatile Context sContext;

    private AppMonitor() {
    }

    /**
     * 应用的 Context：首次调用时取当前进程的 Application；取不到时为 null
     */
    public static Context getContext() {
        if (sContext == null) {
            try {
                Application application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                sContext = application;
            } catch (Exception e) {
                return null;
            }
        }
        return sContext;
    }
}
