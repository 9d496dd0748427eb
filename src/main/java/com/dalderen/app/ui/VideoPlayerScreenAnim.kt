package com.dalderen.app.ui

import androidx.compose.animation.i_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import com.dalderen.lib_yyt_commonRes.ui.video.schoolVideoScreen

/**
 * Destination body that emits schoolVideoScreen with navigator.popIfLoggedIn and
 * navigator.onSchoolVideoClick. Scope and entry are not read.
 */
class VideoPlayerScreenAnim(
    val navigator: AppNavigator,
) : (i_2, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        scope: i_2,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ): Unit {
        // Trace start and end share one guard and must stay paired around the screen call.
        if (isTraceInProgress()) {
            traceEventStart(-868011952, changed, -1, "com.dalderen.app.ui.NavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:389)")
        }
        schoolVideoScreen(
            null,
            navigator.popIfLoggedIn,
            false,
            navigator.onSchoolVideoClick,
            composer,
            384,
            1,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
