package com.dalderen.app.ui

import androidx.compose.animation.i_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import com.dalderen.lib_yyt_commonRes.ui.VoiceCodeScreen

/**
 * This destination shows the voice code screen, which only needs a back action.
 */
class HelpRoute(
    private val appNavigator: AppNavigator,
) : (i_2, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        scope: i_2,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        if (isTraceInProgress()) {
            // Both trace calls are skipped when tracing is off.
            traceEventStart(-1058467243, changed, -1, "com.dalderen.app.ui.NavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:236)")
        }
        VoiceCodeScreen(
            onBack = appNavigator.onBack
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
