package com.dalderen.app.ui

import androidx.compose.animation.i_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import com.dalderen.lib_yyt_commonRes.ui.QrScanScreen

/**
 * This destination shows the QR scan screen, and only back navigation is wired here.
 */
class FeedbackRoute(
    private val appNavigator: AppNavigator,
) : (i_2, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        scope: i_2,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        if (isTraceInProgress()) {
            // The trace key and label mark this block in composition traces.
            traceEventStart(-1631935440, changed, -1, "com.dalderen.app.ui.NavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:533)")
        }
        QrScanScreen(
            onBack = appNavigator.onBack
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
