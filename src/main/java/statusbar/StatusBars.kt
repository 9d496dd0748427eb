package statusbar

import androidx.compose.runtime.Composable

/** Dark status bar icons for a light page ([isDarkTheme] = true), light ones otherwise. */
@Composable
fun StatusBarEffect(isDarkTheme: Boolean) = systembar.SystemBarEffect(isDarkTheme)

@Composable
fun SystemBarEffect(darkIcons: Boolean) = systembar.SystemBarEffect(darkIcons)

@Composable
fun ScreenStatusBar(darkIcons: Boolean) = systembar.SystemBarEffect(darkIcons)

@Composable
fun setLightStatusBar(light: Boolean) = systembar.SystemBarEffect(light)
