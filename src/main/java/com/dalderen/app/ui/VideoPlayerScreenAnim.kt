/*
 * Shows the school video screen with isOffLine false as a navigation destination; back runs the
 * navigator's popIfLoggedIn and the play-video action calls onSchoolVideoClick.
 */
package com.dalderen.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalderen.lib_yyt_commonRes.ui.video.SchoolVideoScreen

class VideoPlayerScreenAnim(
    val navigator: AppNavigator,
) {
    @Composable
    fun AnimatedContentScope.Content(
        entry: NavBackStackEntry
    ) {
        SchoolVideoScreen(back = navigator.popIfLoggedIn, isOffLine = false, toPlayVideo = navigator.onSchoolVideoClick)
    }
}
