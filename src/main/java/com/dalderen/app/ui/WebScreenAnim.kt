package com.dalderen.app.ui

import androidx.compose.animation.i_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import com.dalderen.lib_yyt_commonRes.ui.web.WebScreen

/**
 * Destination body for WebScreen. navigator.popIfLoggedIn is the only callback; the other screen
 * arguments are fixed literals.
 */
class WebScreenAnim(
    val navigator: AppNavigator,
) : (i_2, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        scope: i_2,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ): Unit {
        if (isTraceInProgress()) {
            // The string is only a trace label, so changing it does not alter what is shown.
            traceEventStart(11469963, changed, -1, "com.dalderen.app.ui.NavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:119)")
        }
        WebScreen(
            null,
            false,
            null,
            navigator.popIfLoggedIn,
            composer,
            0,
            7,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
