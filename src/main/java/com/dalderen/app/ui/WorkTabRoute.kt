/*
 * Shows the look list, with back wired to popIfLoggedIn and each item selection passed to the
 * navigator's openLookDetail callback.
 */
package com.dalderen.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalderen.teacher.ui.main.index.work.LookListScreen

class WorkTabRoute(private val context: AppNavigator) {
    @Composable
    fun AnimatedContentScope.Content(
        backStackEntry: NavBackStackEntry
    ) {
        LookListScreen(back = context.popIfLoggedIn, toLook = context.openLookDetail)
    }
}
