/*
 * Shows the school video play screen as a navigation destination, with the navigator's
 * popIfLoggedIn given to it as the back action.
 */
package com.dalderen.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalderen.lib_yyt_commonRes.ui.video.SchoolVideoPlayScreen

class VideoScreenAnim(
    val navigator: AppNavigator,
) {
    @Composable
    fun AnimatedContentScope.Content(
        entry: NavBackStackEntry
    ) {
        SchoolVideoPlayScreen(back = navigator.popIfLoggedIn)
    }
}
