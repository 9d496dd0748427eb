package setup

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Color

/** The screen setup MainActivity applies before its content: portrait, transparent status bar. */
object ActivitySetup {
    fun install(activity: Activity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        activity.window.statusBarColor = Color.TRANSPARENT
    }
}
