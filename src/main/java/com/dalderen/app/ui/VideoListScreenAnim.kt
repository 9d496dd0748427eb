package com.dalderen.app.ui

import androidx.compose.animation.i_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import com.dalderen.lib_yyt_commonRes.ui.SearchContactsScreen

/**
 * Destination body for SearchContactsScreen. It passes 0 as the second argument and leaves both
 * selection callbacks null.
 */
class VideoListScreenAnim(
    val navigator: AppNavigator,
) : (i_2, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        scope: i_2,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ): Unit {
        if (isTraceInProgress()) {
            traceEventStart(277347699, changed, -1, "com.dalderen.app.ui.NavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:360)")
        }
        // Only popIfLoggedIn and onOpenUrl come from navigator; the other arguments are fixed
        // literals.
        SearchContactsScreen(
            null,
            0,
            false,
            navigator.popIfLoggedIn,
            navigator.onOpenUrl,
            null,
            null,
            composer,
            384,
            99,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
