package com.dalderen.app.ui

import androidx.compose.animation.i_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import com.dalderen.lib_yyt_commonRes.ui.BindListScreen

/**
 * This destination shows the bind list screen with only a back action.
 */
class AboutRoute(
    private val appNavigator: AppNavigator,
) : (i_2, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        scope: i_2,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        if (isTraceInProgress()) {
            // A section opened here must be closed by the traceEventEnd below, under the same
            // tracing check.
            traceEventStart(-8598028, changed, -1, "com.dalderen.app.ui.NavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:240)")
        }
        BindListScreen(
            onBack = appNavigator.onBack
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
