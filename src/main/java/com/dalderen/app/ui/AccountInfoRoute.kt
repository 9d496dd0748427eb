/*
 * Renders SearchContactsScreen in parent mode as a navigation destination, wiring its back action
 * to onBack and its chat requests to the navigator's onOpenUrl callback.
 */
package com.dalderen.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalderen.lib_yyt_commonRes.ui.SearchContactsScreen

class AccountInfoRoute(
    private val appNavigator: AppNavigator,
) {
    @Composable
    fun AnimatedContentScope.Content(
        backStackEntry: NavBackStackEntry
    ) {
        SearchContactsScreen(
            isParent = true,
            back = appNavigator.onBack,
            toChat = appNavigator.onOpenUrl,
        )
    }
}
