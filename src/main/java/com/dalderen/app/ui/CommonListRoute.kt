/*
 * Shows the shared email list in parent mode (isParent = true), with back, item clicks and the
 * new-email action all routed through the AppNavigator.
 */
package com.dalderen.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalderen.lib_yyt_commonRes.ui.EmailScreen

class CommonListRoute(private val context: AppNavigator) {
    @Composable
    fun AnimatedContentScope.Content(
        backStackEntry: NavBackStackEntry
    ) {
        EmailScreen(back = context.popIfLoggedIn, isParent = true, toEmail = context.onEmailItemClick,
            toNewEmail = context.openAddEmail)
    }
}
