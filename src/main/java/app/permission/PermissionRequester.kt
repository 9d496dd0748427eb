package app.permission

import android.content.Context

/**
 * Asks for the permissions the app's features need; each request runs its callback once the user has answered.
 */
interface PermissionRequester {
    fun requestCameraAndAudio(context: Context, onAllGranted: () -> Unit, onDenied: () -> Unit)
    fun requestCameraAndMedia(context: Context, onAllGranted: () -> Unit)
    fun requestCamera(context: Context, onAllGranted: () -> Unit, onDenied: () -> Unit)
    fun requestRecordAudio(context: Context, onAllGranted: () -> Unit)
    fun isRecordAudioGranted(context: Context): Boolean
    fun isCameraGranted(context: Context): Boolean
    fun isOverlayGranted(context: Context): Boolean
    fun requestOverlay(context: Context, onAllGranted: () -> Unit)
    fun requestLocation(context: Context, onAllGranted: () -> Unit)
    fun requestBluetooth(context: Context, onAllGranted: () -> Unit)
}
