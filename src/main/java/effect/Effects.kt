package effect

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

@Composable
fun ScreenEffect(darkIcons: Boolean) = systembar.SystemBarEffect(darkIcons)

/**
 * While [enabled], the system back press is taken by the page (it is left through its own
 * back button); handlers composed later (an open drawer's) still come first.
 */
@Composable
fun InterceptBack(enabled: Boolean) {
    BackHandler(enabled = enabled) { }
}
