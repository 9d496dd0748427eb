/*
 * Creates one main-Looper Handler on first request; synchronized so concurrent first calls still
 * share a single instance.
 */
package nb;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程的 Handler
 */
public final class MainThread {

    private static Handler sHandler;

    private MainThread() {
    }

    public static synchronized Handler getHandler() {
        if (sHandler == null) {
            sHandler = new Handler(Looper.getMainLooper());
        }
        return sHandler;
    }
}
