/*
 * One conversion, dp2px, does the work, and the other four methods only call it.
 */
package com.dalderen.lib_yyt_commonRes.utils;

import android.content.Context;

/** dp to pixels on the context's display, rounded to the nearest pixel. */
public abstract class DensityUtils2 {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds half up for positive values: 10 dp at density 2.75
        // is 27.5, giving 28 pixels.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int toPx(Context context, float dp) {
        return dp2px(context, dp);
    }
}
