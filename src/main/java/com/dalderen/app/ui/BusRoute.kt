package com.dalderen.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalderen.family.ui.bus.BusEvent
import com.dalderen.family.ui.bus.BusListScreen

class BusRoute(private val context: AppNavigator) {
    @Composable
    fun AnimatedContentScope.Content(
        backStackEntry: NavBackStackEntry
    ) {
        val onBack = context.popIfLoggedIn
        // OpenBusDetail passes the clicked bus on. ToBusHistory carries no data and opens the
        // history list through openBusHistory.
        val onEvent: (BusEvent) -> Unit = { event ->
            when (event) {
                is BusEvent.OpenBusDetail -> context.onBusEvent(event.busInfo)
                BusEvent.ToBusHistory -> context.openBusHistory()
            }
        }
        BusListScreen(onBack = onBack, onEvent = onEvent)
    }
}
