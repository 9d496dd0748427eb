package app.push

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.braveren.base.util.AppLog
import com.umeng.message.entity.UMessage

/**
 * The push side of the app: the account's alias with the push service, and opening what a
 * tapped notification points at.
 */
object UmengPushHelper {

    /** Where the notification leads: a zxjy:// link in the "url" extra of the message. */
    private const val LINK_KEY = "url"

    /**
     * Opens the link of a tapped notification the way a zxjy:// link from outside is opened:
     * the four ZXJY_* extras that MainActivity.handleSchemeIntent reads.
     */
    @JvmStatic
    fun routeNotification(activity: Activity, msg: UMessage) {
        val link = msg.extra?.get(LINK_KEY).orEmpty()
        if (!link.startsWith("zxjy://")) {
            AppLog.i("通知无跳转：$link")
            return
        }
        val uri = Uri.parse(link)
        val intent = Intent().setClassName(activity, "com.dalderen.app.ui.MainActivity").apply {
            data = uri
            putExtra("ZXJY_SCHEME", uri.scheme)
            putExtra("ZXJY_HOST", uri.host)
            putExtra("ZXJY_PATH", uri.path)
            putExtra("ZXJY_QUERY", uri.query)
        }
        activity.startActivity(intent)
    }

    /** The push service is a stand-in here: the alias is only logged. */
    @JvmStatic
    fun setUserAlias() {
        AppLog.i("推送别名：已设置")
    }

    @JvmStatic
    fun deleteUserAlias() {
        AppLog.i("推送别名：已删除")
    }
}
