/*
 * Shows the web screen as a navigation destination, with only the back action set, wired to the
 * navigator's popIfLoggedIn.
 */
package com.dalderen.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalderen.lib_yyt_commonRes.ui.web.WebScreen

class WebScreenAnim(
    val navigator: AppNavigator,
) {
    @Composable
    fun AnimatedContentScope.Content(
        entry: NavBackStackEntry
    ) {
        WebScreen(back = navigator.popIfLoggedIn)
    }
}
