package com.dalderen.app.ui

import androidx.compose.animation.i_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import com.dalderen.teacher.ui.menu.MenuListScreen

/**
 * Destination body for MenuListScreen. Only navigator.popIfLoggedIn is passed, and scope and entry
 * are not read.
 */
class MenuScreenAnim(
    val navigator: AppNavigator,
) : (i_2, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        scope: i_2,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ): Unit {
        // The body runs the same way whether or not a trace is in progress.
        if (isTraceInProgress()) {
            traceEventStart(-1822390731, changed, -1, "com.dalderen.app.ui.NavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:350)")
        }
        MenuListScreen(
            null,
            navigator.popIfLoggedIn,
            composer,
            0,
            1,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
