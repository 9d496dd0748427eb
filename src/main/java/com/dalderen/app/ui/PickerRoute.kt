/*
 * Shows the same email screen as CommonListRoute, but with isParent = false.
 */
package com.dalderen.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalderen.lib_yyt_commonRes.ui.EmailScreen

class PickerRoute(private val context: AppNavigator) {
    @Composable
    fun AnimatedContentScope.Content(
        backStackEntry: NavBackStackEntry
    ) {
        val onBack = context.popIfLoggedIn
        val onEmailOpen = context.onEmailItemClick
        // The trailing empty lambda fills the screen's last callback parameter, so that action
        // does nothing on this route.
        EmailScreen(back = onBack, isParent = false, toEmail = onEmailOpen) {}
    }
}
