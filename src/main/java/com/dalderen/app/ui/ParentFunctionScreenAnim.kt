/*
 * Shows the parent app function screen as a navigation destination and hands it the navigator's
 * popIfLoggedIn to run as its back action.
 */
package com.dalderen.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalderen.teacher.ui.main.function.parent.ParentAppScreen

class ParentFunctionScreenAnim(
    val navigator: AppNavigator,
) {
    @Composable
    fun AnimatedContentScope.Content(
        entry: NavBackStackEntry
    ) {
        ParentAppScreen(back = navigator.popIfLoggedIn)
    }
}
