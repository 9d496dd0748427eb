/*
 * Looks up the current Activity held by the application object and treats one that is already
 * finishing as absent.
 */
package nb;

import android.app.Activity;
import android.content.Context;

import app.core.MainApplication;
import app.util.AppMonitor;

/**
 * 当前在前台的 Activity
 */
public final class ForegroundActivity {

    private ForegroundActivity() {
    }

    /**
     * 最近恢复（resume）且未结束的 Activity；应用不是 MainApplication 或没有时为 null
     */
    public static Activity get() {
        Context context = AppMonitor.getContext();
        // Any other Context type, and null, ends the lookup here.
        if (!(context instanceof MainApplication)) {
            return null;
        }
        Activity activity = ((MainApplication) context).getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        return activity;
    }
}
