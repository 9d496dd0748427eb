/*
 * Shows the message list and hands its four actions to the AppNavigator: back, opening a message's
 * detail, viewing its recipients through onMessageReadClick, and creating a new notification
 * through openAddNotification.
 */
package com.dalderen.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalderen.teacher.ui.message.MessageScreen

class MessageRoute(private val context: AppNavigator) {
    @Composable
    fun AnimatedContentScope.Content(
        backStackEntry: NavBackStackEntry
    ) {
        MessageScreen(back = context.popIfLoggedIn, toMessageDetail = context.onMessageDetailClick,
            toRecipient = context.onMessageReadClick,
            toCreateMessage = context.openAddNotification)
    }
}
