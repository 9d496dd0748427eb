package com.dalderen.lib_yyt_commonRes.utils

import android.content.Context
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

/**
 * The permission checks the screens run before they use a device (CommonUtils.repository and
 * CommonUtils.permissions): each asks for what is missing and calls onGranted once every
 * permission of the group is held, onDenied when one is refused. Photos need the camera and the
 * pictures, videos the camera, the pictures and the microphone; speech the microphone; the
 * floating robot the overlay; printing Bluetooth; maps the location.
 */
class PermissionRepository {

    private val photo = arrayOf(Permission.CAMERA, Permission.READ_MEDIA_IMAGES)
    private val video = arrayOf(Permission.CAMERA, Permission.READ_MEDIA_IMAGES, Permission.RECORD_AUDIO)
    private val record = arrayOf(Permission.RECORD_AUDIO)
    private val camera = arrayOf(Permission.CAMERA)
    private val overlay = arrayOf(Permission.SYSTEM_ALERT_WINDOW)
    private val location = arrayOf(Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)
    private val bluetooth = arrayOf(Permission.BLUETOOTH_SCAN, Permission.BLUETOOTH_CONNECT, Permission.BLUETOOTH_ADVERTISE)

    private fun ask(context: Context, permissions: Array<String>, onGranted: () -> Unit, onDenied: () -> Unit) {
        val request = XXPermissions.with(context)
        permissions.forEach { request.permission(it) }
        request.request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                if (allGranted) onGranted()
            }

            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                onDenied()
            }
        })
    }

    // Photos: the forms the pickers call.
    fun checkPermission(context: Context, onGranted: () -> Unit, onDenied: () -> Unit) =
        ask(context, photo, onGranted, onDenied)

    fun request(context: Context, onGranted: () -> Unit, onDenied: () -> Unit) =
        checkPermission(context, onGranted, onDenied)

    @JvmOverloads
    fun requestPermission(context: Context, onGranted: () -> Unit, onDenied: () -> Unit = {}) =
        checkPermission(context, onGranted, onDenied)

    fun checkAndRun(context: Context, onGranted: () -> Unit, onDenied: () -> Unit) =
        checkPermission(context, onGranted, onDenied)

    fun checkPermissions(context: Context, onGranted: () -> Unit) =
        checkPermission(context, onGranted, {})

    fun checkPhotoPermissions(context: Context, onGranted: () -> Unit, onDenied: () -> Unit) =
        checkPermission(context, onGranted, onDenied)

    fun checkVideoPermissions(context: Context, onGranted: () -> Unit, onDenied: () -> Unit) =
        ask(context, video, onGranted, onDenied)

    // Camera.
    fun hasCameraPermission(context: Context): Boolean = XXPermissions.isGranted(context, *camera)

    /** The face capture may go on: the camera is held. */
    fun checkLogin(context: Context): Boolean = hasCameraPermission(context)

    fun requestCameraPermission(context: Context, onGranted: () -> Unit, onDenied: () -> Unit) =
        ask(context, camera, onGranted, onDenied)

    // Microphone.
    fun hasRecordPermission(context: Context): Boolean = XXPermissions.isGranted(context, *record)

    fun requestRecordPermission(context: Context, onGranted: () -> Unit) = ask(context, record, onGranted, {})

    fun requestRecordAudioPermission(context: Context, onGranted: () -> Unit) = requestRecordPermission(context, onGranted)

    /** Speech wake-up is started once the microphone is held. */
    fun prepare(context: Context, onGranted: () -> Unit) = requestRecordPermission(context, onGranted)

    // Floating window, location, Bluetooth.
    fun hasOverlayPermission(context: Context): Boolean = XXPermissions.isGranted(context, *overlay)

    fun requestOverlayPermission(context: Context, onGranted: () -> Unit) = ask(context, overlay, onGranted, {})

    fun requestLocationPermission(context: Context, onGranted: () -> Unit) = ask(context, location, onGranted, {})

    fun requestBluetoothPermission(context: Context, onGranted: () -> Unit) = ask(context, bluetooth, onGranted, {})
}
