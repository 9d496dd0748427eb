package com.dalderen.lib_yyt_commonRes.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.LocationManager
import android.net.Uri
import android.os.SystemClock
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import app.core.MainApplication
import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.base.HeaderBean
import com.dalderen.lib_yyt_commonRes.bean.AppBean
import com.dalderen.lib_yyt_commonRes.bean.Dept
import com.dalderen.lib_yyt_commonRes.bean.SchoolClass
import com.dalderen.lib_yyt_commonRes.bean.WebBean
import com.dalderen.lib_yyt_commonRes.bean.WebShareInfo
import app.support.HttpClientHolder
import com.blankj.utilcode.util.AppUtils
import com.bumptech.glide.Glide
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import java.util.concurrent.Executors

/**
 * Helpers the screens share: the login flag (the "IsLogin" value MainActivity reads at start),
 * times shown as "x minutes ago", a link's query parameters, the app version,
 * sharing to WeChat, and small device checks.
 */
object CommonUtils {

    /** The shortest gap between two accepted taps of throttleClick. */
    private const val THROTTLE_INTERVAL_MS = 500L

    private var lastThrottleClick = 0L

    private val shareExecutor = Executors.newSingleThreadExecutor()

    /** The school's service phone from the user info the server last sent (kept by UserInfoStore). */
    var servicePhone: String
        get() = SpUtils.getValue("servicePhone", "") as String
        set(value) = SpUtils.putValue("servicePhone", value)

    /** The permission checks before a device is used. */
    @JvmStatic
    val repository = PermissionRepository()

    /** The same checks, as MainActivity names them. */
    @JvmStatic
    val permissions: PermissionRepository get() = repository

    private var webBean: WebBean? = null

    /** What a shared web page may show, by its link; one page at a time. */
    private val shareInfoMap = HashMap<String, WebShareInfo>()

    /** The user as the web pages get it (set when the main screen starts). */
    @JvmStatic
    fun getWebBean(): WebBean? = webBean

    @JvmStatic
    fun setWebBean(bean: WebBean?) {
        webBean = bean
    }

    @JvmStatic
    fun getShareInfoMap(): MutableMap<String, WebShareInfo> = shareInfoMap

    /**
     * Ends the session on this device: the token, the login flag, the stored user and the app's
     * user are cleared and the HTTP clients rebuilt; the caller then opens login.
     */
    @JvmStatic
    fun logout(activity: Activity) {
        SpUtils.setCustomerId(0)
        SpUtils.saveToken("")
        SpUtils.setSession("")
        SpUtils.saveUserInfo("")
        setLoggedIn(false)
        HttpClientHolder.resetClients()
        MainApplication.getInstance().appBean = AppBean()
        webBean = null
    }

    @JvmStatic
    fun isLoggedIn(): Boolean = SpUtils.getValue("IsLogin", false) as Boolean

    @JvmStatic
    fun setLoggedIn(loggedIn: Boolean) {
        SpUtils.putValue("IsLogin", loggedIn)
    }

    /**
     * True unless the stored role ("CommonUserType", written at login) is the teacher's; MainActivity
     * opens the teacher side by the same rule.
     */
    @JvmStatic
    fun isParentRole(): Boolean = SpUtils.getValue("CommonUserType", "") != "YYTTeacherRole"

    /**
     * The new password and its repeat must match, be 8 to 16 letters and digits with at least one
     * of each, and not contain the account's phone number. A failed rule is shown as a toast.
     */
    @JvmStatic
    fun validatePassword(activity: Activity, password: String, confirm: String, phone: String): Boolean {
        if (password != confirm) {
            ToastUtil.show(activity.getString(R.string.tip_password_different))
            return false
        }
        val wellFormed = password.length in 8..16 &&
            password.all { it in 'a'..'z' || it in 'A'..'Z' || it in '0'..'9' } &&
            password.any { it.isDigit() } && password.any { it.isLetter() }
        if (!wellFormed || (phone.isNotEmpty() && password.contains(phone))) {
            ToastUtil.show(activity.getString(R.string.tip_txt_password_error))
            return false
        }
        return true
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

    /**
     * The app's part of a user agent: "axl/1.2.0 (Android 14; maker - model)". Kept to plain text,
     * as HTTP headers take no other; web pages read the app and its version from it.
     */
    @JvmStatic
    fun buildHeader(header: HeaderBean): String =
        "${header.app}/${header.version} (${header.os} ${header.osversion}; ${header.devicetype})"
            .filter { it.code in 0x20..0x7e }

    /** The app's part of the user agent for the web views. */
    @JvmStatic
    fun getDefaultHeader(): String = buildHeader(HeaderBean())

    @JvmStatic
    fun getDefaultHeader2(): String = getDefaultHeader()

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

    /** WeChat's scene for the screens' share target: 1 a chat, anything else the moments. */
    private fun wechatScene(scene: Int): Int =
        if (scene == 1) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline

    private fun sendToWeChat(scene: Int, message: WXMediaMessage, type: String): Boolean {
        val api = MainApplication.getInstance().wxApi ?: return false
        val request = SendMessageToWX.Req()
        request.transaction = type + System.currentTimeMillis()
        request.message = message
        request.scene = wechatScene(scene)
        return api.sendReq(request)
    }

    /** Shares a link with its title and description; false when WeChat could not be asked. */
    @JvmStatic
    fun shareWebpageToWeChat(scene: Int, url: String, title: String, description: String): Boolean {
        val message = WXMediaMessage(WXWebpageObject().apply { webpageUrl = url })
        message.title = title
        message.description = description
        return sendToWeChat(scene, message, "webpage")
    }

    @JvmStatic
    fun shareWeb(scene: Int, title: String, content: String, url: String): Boolean =
        shareWebpageToWeChat(scene, url, title, content)

    /** Shares the picture, with a small copy of it as the thumbnail. */
    @JvmStatic
    fun shareImageToWeChat(scene: Int, bitmap: Bitmap): Boolean {
        val message = WXMediaMessage(WXImageObject(bitmap))
        val thumb = Bitmap.createScaledBitmap(bitmap, 150, 150 * bitmap.height / maxOf(1, bitmap.width), true)
        message.thumbData = BitmapUtils.bmpToByteArray(thumb, true)
        return sendToWeChat(scene, message, "img")
    }

    /**
     * Shares a link with the picture at thumbUrl as its thumbnail, off the main thread (the
     * picture is downloaded first; without it the link goes without one); onShared gets the link
     * once WeChat has taken it.
     */
    @JvmStatic
    fun shareWebpageAsync(scene: Int, title: String, content: String, url: String, thumbUrl: String, onShared: (String) -> Unit) {
        shareExecutor.execute {
            val message = WXMediaMessage(WXWebpageObject().apply { webpageUrl = url })
            message.title = title
            message.description = content
            if (thumbUrl.isNotEmpty()) {
                try {
                    val thumb = Glide.with(MainApplication.getContext()).asBitmap().load(thumbUrl)
                        .submit(150, 150).get()
                    message.thumbData = BitmapUtils.bmpToByteArray(thumb, false)
                } catch (e: Exception) {
                    LogHelper.logWarn("share thumbnail not loaded: $thumbUrl")
                }
            }
            if (sendToWeChat(scene, message, "webpage")) onShared(url)
        }
    }

    /**
     * Opens or closes a department in a flattened tree list: opening puts its children right
     * after it; closing takes out everything below it (children, and theirs, which close too).
     * The same list is answered. isContacts says the list is the contacts screen's; both lists
     * open the same way.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun <T> toggleDept(isContacts: Boolean, position: Int, dept: Dept, list: MutableList<T>): MutableList<T> {
        if (dept.isExpand) {
            val below = ArrayList<Dept>()
            fun collect(parent: Dept) {
                parent.children.forEach { child ->
                    below.add(child)
                    child.isExpand = false
                    collect(child)
                }
            }
            collect(dept)
            while (position + 1 < list.size && list[position + 1].let { it != null && below.any { d -> d === it } }) {
                list.removeAt(position + 1)
            }
            dept.isExpand = false
        } else {
            list.addAll(position + 1, dept.children as List<T>)
            dept.isExpand = true
        }
        return list
    }

    /** Opens or closes a class in the list: its students follow it while it is open. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> toggleSchoolClass(position: Int, group: SchoolClass, list: MutableList<T>): MutableList<T> {
        if (group.isExpand) {
            repeat(group.stuList.size) {
                if (position + 1 < list.size) list.removeAt(position + 1)
            }
            group.isExpand = false
        } else {
            list.addAll(position + 1, group.stuList as List<T>)
            group.isExpand = true
        }
        return list
    }
}
