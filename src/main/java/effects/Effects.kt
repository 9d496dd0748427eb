/*
 * Two entry points, the top-level ScreenEffect and ScreenEffects.Apply, both just call
 * systembar.SystemBarEffect with the same darkIcons flag.
 */
package effects

import androidx.compose.runtime.Composable

@Composable
fun ScreenEffect(darkIcons: Boolean) = systembar.SystemBarEffect(darkIcons)

object ScreenEffects {
    @Composable
    fun Apply(darkIcons: Boolean) = systembar.SystemBarEffect(darkIcons)
}
