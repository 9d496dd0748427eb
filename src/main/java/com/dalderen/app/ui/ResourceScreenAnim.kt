/*
 * Shows the resource screen as a navigation destination, routing back to popIfLoggedIn, resource
 * detail taps to onResourceClick and the search action to openResourceSearch on the shared
 * navigator.
 */
package com.dalderen.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalderen.teacher.ui.resource.ResourceScreen

class ResourceScreenAnim(
    val navigator: AppNavigator,
) {
    @Composable
    fun AnimatedContentScope.Content(
        entry: NavBackStackEntry
    ) {
        ResourceScreen(back = navigator.popIfLoggedIn, toResourceDetail = navigator.onResourceClick, toSearch = navigator.openResourceSearch)
    }
}
