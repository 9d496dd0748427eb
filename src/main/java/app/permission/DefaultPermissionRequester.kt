/*
 * Wraps XXPermissions requests behind the PermissionRequester contract, so callers only deal with
 * plain lambdas. Each request method builds a fresh chain: it adds the permissions, attaches a
 * TipInterceptor with a localized explanation, and maps the library's OnPermissionCallback onto
 * the caller's callbacks. Success lambdas run only when every listed permission is granted, so a
 * partial grant never reaches them. The is*Granted methods read the current state without
 * prompting, and callers can use them to skip a request.
 */
package app.permission

import android.content.Context
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.dalderen.lib_yyt_commonRes.R
import com.braveren.base.util.ToastUtil

/**
 * 默认权限请求器实现（使用 XXPermissions）。
 */
class DefaultPermissionRequester : PermissionRequester {

    /**
     * Requests camera and microphone together. onAllGranted needs both, while onDenied fires
     * whenever the library reports either one refused.
     */
    override fun requestCameraAndAudio(
        context: Context,
        onAllGranted: () -> Unit,
        onDenied: () -> Unit
    ) {
        XXPermissions.with(context)
            .permission(Permission.CAMERA)
            .permission(Permission.RECORD_AUDIO)
            .interceptor(TipInterceptor(context.getString(R.string.permission_use_tip_desc)))
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // A partial grant, such as camera allowed and microphone refused, arrives here
                    // with allGranted false and is ignored; the refusal reaches the caller through
                    // onDenied.
                    if (allGranted) onAllGranted()
                }

                override fun onDenied(permissions: MutableList<String>, allGranted: Boolean) {
                    onDenied()
                }
            })
    }

    /**
     * Asks for camera, image reading and microphone in one prompt. There is no denial callback, so
     * if any of the three is refused the caller hears nothing and must not wait for a result.
     */
    override fun requestCameraAndMedia(
        context: Context,
        onAllGranted: () -> Unit
    ) {
        XXPermissions.with(context)
            .permission(Permission.CAMERA)
            .permission(Permission.READ_MEDIA_IMAGES)
            .permission(Permission.RECORD_AUDIO)
            .interceptor(TipInterceptor(context.getString(R.string.permission_use_tip_desc)))
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) {
                        onAllGranted()
                    }
                }

                // Left empty, so a refusal ends the flow with no feedback and no callback.
                override fun onDenied(permissions: MutableList<String>, allGranted: Boolean) {
                }
            })
    }

    override fun requestCamera(
        context: Context,
        onAllGranted: () -> Unit,
        onDenied: () -> Unit
    ) {
        XXPermissions.with(context)
            .permission(Permission.CAMERA)
            .interceptor(TipInterceptor(context.getString(R.string.permission_use_tip_desc)))
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) onAllGranted()
                }

                override fun onDenied(permissions: MutableList<String>, allGranted: Boolean) {
                    onDenied()
                }
            })
    }

    override fun requestRecordAudio(
        context: Context,
        onAllGranted: () -> Unit
    ) {
        XXPermissions.with(context)
            .permission(Permission.RECORD_AUDIO)
            .interceptor(TipInterceptor(context.getString(R.string.permission_use_tip_desc)))
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) onAllGranted()
                }

                override fun onDenied(permissions: MutableList<String>, allGranted: Boolean) { }
            })
    }

    /**
     * Only checks and never prompts; true means the microphone permission is held right now.
     */
    override fun isRecordAudioGranted(context: Context): Boolean {
        return XXPermissions.isGranted(context, Permission.RECORD_AUDIO)
    }

    override fun isCameraGranted(context: Context): Boolean {
        return XXPermissions.isGranted(context, Permission.CAMERA)
    }

    override fun isOverlayGranted(context: Context): Boolean {
        return XXPermissions.isGranted(context, Permission.SYSTEM_ALERT_WINDOW)
    }

    /**
     * On Android, drawing over other apps is granted from a system settings screen rather than a
     * runtime dialog, and this request uses the overlay-specific tip text.
     */
    override fun requestOverlay(
        context: Context,
        onAllGranted: () -> Unit
    ) {
        XXPermissions.with(context)
            .permission(Permission.SYSTEM_ALERT_WINDOW)
            .interceptor(TipInterceptor(context.getString(R.string.permission_use_tip_desc_alert)))
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) onAllGranted()
                }

                override fun onDenied(permissions: MutableList<String>, allGranted: Boolean) { }
            })
    }
    override fun requestLocation(
        context: Context,
        onAllGranted: () -> Unit
    ) {
        // Coarse and fine location are requested together, so a user who allows only approximate
        // location never reaches onAllGranted.
        XXPermissions.with(context)
            .permission(Permission.ACCESS_COARSE_LOCATION)
            .permission(Permission.ACCESS_FINE_LOCATION)
            .interceptor(TipInterceptor(context.getString(R.string.permission_use_tip_desc_location)))
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) onAllGranted()
                }

                override fun onDenied(permissions: MutableList<String>, allGranted: Boolean) {
                    // Any refusal shows a long toast instead of calling back, so callers cannot
                    // react to the failure themselves.
                    ToastUtil.showLongToast(
                        context.getString(R.string.permission_get_location_fail)
                    )
                }
            })
    }

    override fun requestBluetooth(
        context: Context,
        onAllGranted: () -> Unit
    ) {
        // All three Bluetooth permissions must be granted for onAllGranted to run; the toast below
        // is the only signal when any is refused.
        XXPermissions.with(context)
            .permission(Permission.BLUETOOTH_SCAN)
            .permission(Permission.BLUETOOTH_CONNECT)
            .permission(Permission.BLUETOOTH_ADVERTISE)
            .interceptor(TipInterceptor(context.getString(R.string.permission_use_tip_desc_bluetooth)))
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) onAllGranted()
                }

                override fun onDenied(permissions: MutableList<String>, allGranted: Boolean) {
                    ToastUtil.showLongToast(
                        context.getString(R.string.permission_get_bluetooth_fail)
                    )
                }
            })
    }

}
