package systembar

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/** The activity a composition runs in, found through the context wrappers. */
fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

/**
 * Sets the status and navigation bar icons of the hosting window to dark ([darkIcons] = true,
 * for light pages) or light (for dark pages) while the caller is in composition; the previous
 * appearance comes back when it leaves.
 */
@Composable
fun SystemBarEffect(darkIcons: Boolean) {
    val view = LocalView.current
    DisposableEffect(view, darkIcons) {
        val window = view.context.findActivity()?.window
        if (window == null) {
            onDispose { }
        } else {
            val controller = WindowCompat.getInsetsController(window, view)
            val oldStatus = controller.isAppearanceLightStatusBars
            val oldNavigation = controller.isAppearanceLightNavigationBars
            controller.isAppearanceLightStatusBars = darkIcons
            controller.isAppearanceLightNavigationBars = darkIcons
            onDispose {
                controller.isAppearanceLightStatusBars = oldStatus
                controller.isAppearanceLightNavigationBars = oldNavigation
            }
        }
    }
}

@Composable
fun StatusBar(darkIcons: Boolean) = SystemBarEffect(darkIcons)

@Composable
fun StatusBarDarkIcons(darkIcons: Boolean) = SystemBarEffect(darkIcons)

@Composable
fun StatusBarStyle(darkIcons: Boolean) = SystemBarEffect(darkIcons)

@Composable
fun SystemBarAppearance(darkIcons: Boolean) = SystemBarEffect(darkIcons)

@Composable
fun SystemBars(darkIcons: Boolean) = SystemBarEffect(darkIcons)

@Composable
fun ApplySystemBarStyle(darkIcons: Boolean) = SystemBarEffect(darkIcons)
