package com.dalderen.app.ui

import androidx.compose.animation.i_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import com.dalderen.lib_yyt_commonRes.ui.video.SchoolVideoPlayScreen

/**
 * Destination body that emits SchoolVideoPlayScreen, with navigator.popIfLoggedIn as its only
 * callback. Scope and entry are not read.
 */
class VideoScreenAnim(
    val navigator: AppNavigator,
) : (i_2, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        scope: i_2,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ): Unit {
        if (isTraceInProgress()) {
            traceEventStart(181857263, changed, -1, "com.dalderen.app.ui.NavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:396)")
        }
        SchoolVideoPlayScreen(
            null,
            navigator.popIfLoggedIn,
            composer,
            0,
            1,
        )
        // Must follow the screen call so the traced section covers it.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
