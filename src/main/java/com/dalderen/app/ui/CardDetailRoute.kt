/*
 * Shows AddCardScreen as a navigation destination; its back action goes to AppNavigator.onBack and
 * its scan request goes to onOpenParentQrScan.
 */
package com.dalderen.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalderen.family.ui.card.AddCardScreen

class CardDetailRoute(
    private val appNavigator: AppNavigator,
) {
    @Composable
    fun AnimatedContentScope.Content(
        backStackEntry: NavBackStackEntry
    ) {
        AddCardScreen(
            back = appNavigator.onBack,
            toScan = appNavigator.onOpenParentQrScan
        )
    }
}
