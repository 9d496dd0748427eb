/*
 * Forwards darkIcons unchanged to systembar.SystemBarEffect under another name.
 */
package systembars

import androidx.compose.runtime.Composable

@Composable
fun SystemBarsStyle(darkIcons: Boolean) = systembar.SystemBarEffect(darkIcons)
