package com.dalderen.app.ui

import androidx.compose.animation.i_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import com.dalderen.teacher.ui.main.function.parent.ParentAppScreen

/**
 * Destination body for ParentAppScreen. navigator.popIfLoggedIn is its only callback, and scope
 * and entry go unused.
 */
class ParentFunctionScreenAnim(
    val navigator: AppNavigator,
) : (i_2, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        scope: i_2,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ): Unit {
        if (isTraceInProgress()) {
            traceEventStart(-772521516, changed, -1, "com.dalderen.app.ui.NavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:355)")
        }
        ParentAppScreen(
            null,
            navigator.popIfLoggedIn,
            composer,
            0,
            1,
        )
        // This is guarded by the same check as the start, so both events are emitted together.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
