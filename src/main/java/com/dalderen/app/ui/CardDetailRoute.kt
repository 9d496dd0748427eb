package com.dalderen.app.ui

import androidx.compose.animation.i_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import com.dalderen.family.ui.card.AddCardScreen

/**
 * This destination adds a card. Its QR scan opens the parent QR scanner through the navigator.
 */
class CardDetailRoute(
    private val appNavigator: AppNavigator,
) : (i_2, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        scope: i_2,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        if (isTraceInProgress()) {
            // The trace section wraps only the screen call and is opened and closed in the same
            // invocation.
            traceEventStart(1613162641, changed, -1, "com.dalderen.app.ui.NavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:527)")
        }
        AddCardScreen(
            onBack = appNavigator.onBack,
            onOpenQrScan = appNavigator.onOpenParentQrScan
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
