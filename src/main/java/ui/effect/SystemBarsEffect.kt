/*
 * Forwards to systembar.SystemBarEffect, which restores the previous icons on disposal.
 */
package ui.effect

import androidx.compose.runtime.Composable

@Composable
fun SystemBarsEffect(darkIcons: Boolean) = systembar.SystemBarEffect(darkIcons)
