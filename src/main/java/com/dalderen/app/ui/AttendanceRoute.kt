/*
 * Shows the attendance screen and wires its callbacks to the shared AppNavigator. Back pops
 * through popIfLoggedIn, and image previews go to onPreviewImage with the image URL.
 */
package com.dalderen.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalderen.family.ui.attendance.AttendanceIntent
import com.dalderen.family.ui.attendance.AttendanceScreen

class AttendanceRoute(private val context: AppNavigator) {
    @Composable
    fun AnimatedContentScope.Content(
        backStackEntry: NavBackStackEntry
    ) {
        val onBackStack = context.popIfLoggedIn
        // Only PreviewImage reaches the navigator. Any other AttendanceIntent is dropped here.
        val onEvent: (AttendanceIntent) -> Unit = { intent ->
            if (intent is AttendanceIntent.PreviewImage) context.onPreviewImage(intent.imgUrl)
        }
        AttendanceScreen(back = onBackStack, onAction = onEvent)
    }
}
