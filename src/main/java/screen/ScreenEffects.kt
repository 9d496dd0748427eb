package screen

import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalView
import systembar.findActivity

@Composable
fun ScreenSetup(darkIcons: Boolean) = systembar.SystemBarEffect(darkIcons)

@Composable
fun ScreenEffect(darkIcons: Boolean) = systembar.SystemBarEffect(darkIcons)

/** Keeps the screen on while the caller (a live video, say) is in composition and [keepOn] is set. */
@Composable
fun ScreenFlagEffect(keepOn: Boolean) {
    val view = LocalView.current
    DisposableEffect(view, keepOn) {
        val window = view.context.findActivity()?.window
        if (keepOn) window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        onDispose {
            if (keepOn) window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
