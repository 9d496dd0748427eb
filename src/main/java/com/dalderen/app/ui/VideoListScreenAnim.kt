/*
 * Shows the contact search screen as a navigation destination with isParent false, back mapped to
 * popIfLoggedIn and the chat action to the navigator's onOpenUrl.
 */
package com.dalderen.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalderen.lib_yyt_commonRes.ui.SearchContactsScreen

class VideoListScreenAnim(
    val navigator: AppNavigator,
) {
    @Composable
    fun AnimatedContentScope.Content(
        entry: NavBackStackEntry
    ) {
        SearchContactsScreen(isParent = false, back = navigator.popIfLoggedIn, toChat = navigator.onOpenUrl)
    }
}
