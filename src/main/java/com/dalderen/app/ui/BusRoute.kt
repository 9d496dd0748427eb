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
        // ItemClick passes the clicked item on. HistoryClick carries no data and opens the history
        // list through openBusHistory.
        val onEvent: (BusEvent) -> Unit = { event ->
            when (event) {
                is BusEvent.ItemClick -> context.onBusEvent(event.item)
                BusEvent.HistoryClick -> context.openBusHistory()
            }
        }
        BusListScreen(onBack = onBack, onEvent = onEvent)
    }
}
