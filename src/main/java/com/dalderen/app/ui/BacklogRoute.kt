/*
 * Shows the backlog list, wiring back to popIfLoggedIn and wiring item clicks and the search
 * action to the navigator's backlog callbacks; backStackEntry is not read.
 */
package com.dalderen.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import backlog.BacklogListScreen

class BacklogRoute(private val context: AppNavigator) {
    @Composable
    fun AnimatedContentScope.Content(
        backStackEntry: NavBackStackEntry
    ) {
        BacklogListScreen(back = context.popIfLoggedIn, toBacklog = context.onBackLogClickAction,
            toSearchBacklog = context.openSearchBackLog)
    }
}
