package app.permission

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionInterceptor

/**
 * Tells the user what a permission is for once it has been refused for good: the settings dialog with [useDesc]
 * leads to the app's settings page; other refusals go straight to the callback.
 */
class TipInterceptor(private val useDesc: String) : OnPermissionInterceptor {

    override fun deniedPermissionRequest(
        activity: Activity,
        allPermissions: MutableList<String>,
        deniedPermissions: MutableList<String>,
        doNotAskAgain: Boolean,
        callback: OnPermissionCallback?
    ) {
        if (doNotAskAgain && callback != null && activity is FragmentActivity) {
            PermissionSettingDialog(activity, useDesc, allPermissions, deniedPermissions, callback)
                .show(activity.supportFragmentManager, "PermissionSettingDialog")
            return
        }
        super.deniedPermissionRequest(activity, allPermissions, deniedPermissions, doNotAskAgain, callback)
    }
}
