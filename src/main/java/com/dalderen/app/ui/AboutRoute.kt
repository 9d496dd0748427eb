/*
 * Adapts a navigation destination to BindListScreen, handing it the shared navigator's back
 * callback so the screen's back action returns through AppNavigator.
 */
package com.dalderen.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalderen.lib_yyt_commonRes.ui.BindListScreen

class AboutRoute(
    private val appNavigator: AppNavigator,
) {
    @Composable
    fun AnimatedContentScope.Content(
        backStackEntry: NavBackStackEntry
    ) {
        BindListScreen(
            back = appNavigator.onBack
        )
    }
}
