package com.dalderen.app.ui

import androidx.compose.animation.i_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import com.dalderen.lib_yyt_commonRes.ui.SearchContactsScreen

/**
 * This destination shows the contact search screen with its back action enabled.
 */
class AccountInfoRoute(
    private val appNavigator: AppNavigator,
) : (i_2, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        scope: i_2,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        if (isTraceInProgress()) {
            traceEventStart(-1536445004, changed, -1, "com.dalderen.app.ui.NavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:505)")
        }
        SearchContactsScreen(
            canBack = true,
            onBack = appNavigator.onBack,
            onCall = appNavigator.onOpenUrl,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
