package com.dalderen.lib_yyt_commonRes.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.SystemClock
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import app.core.MainApplication
import com.blankj.utilcode.util.AppUtils

/**
 * Helpers the screens share: the login flag (the "IsLogin" value MainActivity reads at start),
 * times shown as "x minutes ago", a link's query parameters, the app version,
 * and small device checks.
 */
object CommonUtils {

    /** The shortest gap between two accepted taps of throttleClick. */
    private const val THROTTLE_INTERVAL_MS = 500L

    private var lastThrottleClick = 0L

    @JvmStatic
    fun isLoggedIn(): Boolean = SpUtils.getValue("IsLogin", false) as Boolean

    @JvmStatic
    fun setLoggedIn(loggedIn: Boolean) {
        SpUtils.putValue("IsLogin", loggedIn)
    }

    /** "yyyy-MM-dd HH:mm:ss" as the time since then ("刚刚", "5分钟前", ...). */
    @JvmStatic
    fun formatRelativeTime(time: String): String =
        DateUtils.formatRelativeTime(DateUtils.currentDateTime(), time, false)

    /** The query parameters of a link, later ones winning over earlier ones of the same name. */
    @JvmStatic
    fun parseUrlParams(url: String): HashMap<String, String> {
        val params = HashMap<String, String>()
        val query = url.substringAfter('?', "").substringBefore('#')
        if (query.isEmpty()) return params
        for (pair in query.split('&')) {
            if (pair.isEmpty()) continue
            val name = pair.substringBefore('=')
            val value = pair.substringAfter('=', "")
            params[Uri.decode(name)] = Uri.decode(value)
        }
        return params
    }

    /** Runs the action unless the last accepted one ran less than half a second ago. */
    @JvmStatic
    fun throttleClick(action: () -> Unit) {
        val now = SystemClock.elapsedRealtime()
        if (lastThrottleClick != 0L && now - lastThrottleClick < THROTTLE_INTERVAL_MS) return
        lastThrottleClick = now
        action()
    }

    /** The Chinese characters of the text, in order. */
    @JvmStatic
    fun extractChinese(text: String): String =
        text.filter { Character.UnicodeScript.of(it.code) == Character.UnicodeScript.HAN }

    @JvmStatic
    fun isPackageInstalled(context: Context, packageName: String): Boolean =
        try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getAndroidId(): String =
        Settings.Secure.getString(MainApplication.getContext().contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    @JvmStatic
    fun isLocationEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun getAppVersionName(): String = AppUtils.getAppVersionName() ?: ""

    /** True when the server's version ("1.2.10") is above the installed one, part by part. */
    @JvmStatic
    fun isNewerThanAppVersion(version: String?): Boolean {
        if (version.isNullOrEmpty()) return false
        val server = version.split('.').map { it.trim().toIntOrNull() ?: 0 }
        val installed = getAppVersionName().split('.').map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(server.size, installed.size)) {
            val s = server.getOrElse(i) { 0 }
            val a = installed.getOrElse(i) { 0 }
            if (s != a) return s > a
        }
        return false
    }
}
