package com.dalderen.app.ui

import androidx.compose.animation.i_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import com.dalderen.family.ui.main.user.invite.InviteFamilyScreen

/**
 * This destination invites family members, and the screen only needs a back action.
 */
class InviteRoute(
    private val appNavigator: AppNavigator,
) : (i_2, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        scope: i_2,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        if (isTraceInProgress()) {
            // The key and label identify this block in composition traces. The section is closed
            // after the screen.
            traceEventStart(-486575789, changed, -1, "com.dalderen.app.ui.NavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:512)")
        }
        InviteFamilyScreen(
            onBack = appNavigator.onBack
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
