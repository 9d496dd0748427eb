/*
 * Shows the menu list screen as a navigation destination, with the navigator's popIfLoggedIn
 * passed in as the screen's back action.
 */
package com.dalderen.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalderen.teacher.ui.menu.MenuListScreen

class MenuScreenAnim(
    val navigator: AppNavigator,
) {
    @Composable
    fun AnimatedContentScope.Content(
        entry: NavBackStackEntry
    ) {
        MenuListScreen(back = navigator.popIfLoggedIn)
    }
}
