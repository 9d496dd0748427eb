package com.dalderen.lib_yyt_commonRes.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** The status bar's colour, its text shade (dark or light) and whether content lies under it. */
public abstract class StatusBarUtils {

    /** The colour made translucent by alpha (0 keeps it opaque, 255 clears it). */
    public static void setStatusBarColorWithAlpha(Activity activity, int color, int alpha) {
        setColorStatusBar(activity, Color.argb(255 - alpha, Color.red(color), Color.green(color), Color.blue(color)));
    }

    public static void setStatusBarColor2(Activity activity, int color) {
        setColorStatusBar(activity, color);
    }

    public static void setColorStatusBar(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /** dark true: dark text and icons for a light bar. */
    public static void setStatusBarDarkMode(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static void setTranslucentFlag(Activity activity, boolean translucent) {
        if (translucent) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /** Content is laid out under a fully transparent status bar. */
    public static void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setColorStatusBar(activity, Color.TRANSPARENT);
    }

    /** The status bar's height in dp (the callers turn it into pixels). */
    public static float getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int px = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        return px / context.getResources().getDisplayMetrics().density;
    }
}
