package com.demo.module_yyt_public.web

import android.app.Activity
import android.graphics.Color
import android.view.View
import com.dalderen.lib_yyt_commonRes.utils.StatusBarUtils

object WebViewHelper {
    /**
     * Process-wide, so every caller shares this one title until it is set again.
     */
    private var pageTitle: String = ""

    fun getPageTitle(): String {
        return pageTitle
    }

    fun setPageTitle(title: String) {
        pageTitle = title
    }

    fun prepare(context: Activity) {
    }

    /**
     * With back disabled, the status bar is set to white at alpha 0 and the layout is set to GONE.
     */
    fun updateLayoutVisibility(isBackEnable: Boolean, layout: View, activity: Activity) {
        if (!isBackEnable){
            StatusBarUtils.setStatusBarColorWithAlpha(activity, Color.parseColor("#FFFFFF"), 0)
        }
        layout.visibility = if (isBackEnable) View.VISIBLE else View.GONE
    }
}
