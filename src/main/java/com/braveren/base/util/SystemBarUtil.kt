/*
 * Sets a light or dark appearance for both the status bar and the navigation bar of the window
 * that owns a view.
 */
package com.braveren.base.util

import android.app.Activity
import android.view.View
import androidx.core.view.WindowCompat

object SystemBarUtil {
    /**
     * 设置状态栏和导航栏是否使用浅色外观
     *
     * @param view 你的布局
     * @param isShow true:浅色外观(深色图标)  false:深色外观(浅色图标)
     */
    fun setSystemBarsVisible(view: View, isShow: Boolean) {
        // Requires the view's context to be the Activity itself, since the cast fails for any
        // other context.
        WindowCompat.getInsetsController(
            (view.context as Activity).window,
            view
        ).let { controller ->
            // 状态栏外观
            controller.isAppearanceLightStatusBars = isShow
            // 导航栏外观
            controller.isAppearanceLightNavigationBars = isShow
        }

    }
}
