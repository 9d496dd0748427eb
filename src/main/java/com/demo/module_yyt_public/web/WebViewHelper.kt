package com.demo.module_yyt_public.web

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import com.braveren.base.util.StringResUtil
import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils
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
     * The page's "where am I": with the location permission and the location service on, opens the
     * map picker; the page's activity hands its answer (result code 100001, "location") to the page.
     */
    fun requestLocation(activity: Activity) {
        CommonUtils.repository.requestLocationPermission(activity) {
            if (CommonUtils.isLocationEnabled(activity)) {
                activity.startActivityForResult(Intent("MapLocationActivity_XBKZ"), 100001)
            } else {
                ConsoleLogUtils.logDebug(StringResUtil.getString2(R.string.permission_please_open_location))
            }
        }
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
