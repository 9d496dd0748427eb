package com.dalderen.app.ui

import androidx.compose.animation.i_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import com.dalderen.teacher.ui.resource.ResourceScreen

/**
 * Destination body for ResourceScreen. It reads only navigator's callbacks; scope and entry are
 * not used.
 */
class ResourceScreenAnim(
    val navigator: AppNavigator,
) : (i_2, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        scope: i_2,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ): Unit {
        // Start and end sit behind the same check, so keep any early return from skipping the end.
        if (isTraceInProgress()) {
            traceEventStart(1422707350, changed, -1, "com.dalderen.app.ui.NavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:343)")
        }
        ResourceScreen(
            null,
            navigator.popIfLoggedIn,
            navigator.onResourceClick,
            navigator.openResourceSearch,
            composer,
            0,
            1,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
