/*
 * Four aliases, each forwarding darkIcons unchanged to systembar.SystemBarEffect, so all four
 * behave identically.
 */
package systemui

import androidx.compose.runtime.Composable

@Composable
fun SystemBarSetup(darkIcons: Boolean) = systembar.SystemBarEffect(darkIcons)

@Composable
fun SystemBarStyle(darkIcons: Boolean) = systembar.SystemBarEffect(darkIcons)

@Composable
fun SystemUiController(darkIcons: Boolean) = systembar.SystemBarEffect(darkIcons)

@Composable
fun SystemUiStyle(darkIcons: Boolean) = systembar.SystemBarEffect(darkIcons)
