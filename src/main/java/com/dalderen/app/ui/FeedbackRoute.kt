/*
 * Places QrScanScreen in the navigation graph as this destination's content, with the screen's
 * back action delegated to AppNavigator.onBack and no other navigator callbacks wired.
 */
package com.dalderen.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalderen.lib_yyt_commonRes.ui.QrScanScreen

class FeedbackRoute(
    private val appNavigator: AppNavigator,
) {
    @Composable
    fun AnimatedContentScope.Content(
        backStackEntry: NavBackStackEntry
    ) {
        QrScanScreen(
            back = appNavigator.onBack
        )
    }
}
