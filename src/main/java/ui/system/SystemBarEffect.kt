/*
 * Forwards to systembar.SystemBarEffect, repeating its name in another package.
 */
package ui.system

import androidx.compose.runtime.Composable

@Composable
fun SystemBarEffect(darkIcons: Boolean) = systembar.SystemBarEffect(darkIcons)
