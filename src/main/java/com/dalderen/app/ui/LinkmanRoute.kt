/*
 * Shows the invite screen with only a back action, popIfLoggedIn. The screen gets no other
 * navigation callback from here.
 */
package com.dalderen.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalderen.teacher.ui.main.linkman.InviteScreen

class LinkmanRoute(private val context: AppNavigator) {
    @Composable
    fun AnimatedContentScope.Content(
        backStackEntry: NavBackStackEntry
    ) {
        InviteScreen(back = context.popIfLoggedIn)
    }
}
