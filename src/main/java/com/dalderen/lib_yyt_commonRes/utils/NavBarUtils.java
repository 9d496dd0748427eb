package com.dalderen.lib_yyt_commonRes.utils;

import android.app.Activity;

import app.core.MainApplication;

/** The height in pixels of the navigation bar below the screen's content (0 when there is none). */
public abstract class NavBarUtils {

    public static int getNavigationBarHeight(Activity activity) {
        if (!MainApplication.hasNavigationBar(activity)) {
            return 0;
        }
        int id = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
