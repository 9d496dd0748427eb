/*
 * Shows the bus history list, with back going to popIfLoggedIn and each history click handed
 * straight to the navigator's onBusHistoryClick callback.
 */
package com.dalderen.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalderen.family.ui.bus.BusHistoryListScreen

class BusDetailRoute(private val context: AppNavigator) {
    @Composable
    fun AnimatedContentScope.Content(
        backStackEntry: NavBackStackEntry
    ) {
        BusHistoryListScreen(onBack = context.popIfLoggedIn, onBusHistoryClick = context.onBusHistoryClick)
    }
}
