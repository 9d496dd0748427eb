/*
 * Shows the message screen with its tabs hidden, wiring back to popIfLoggedIn and recipient
 * selection to the navigator's onMessageClick. Opening a message's detail and creating a message
 * are bound to companion stubs that return Unit, so those actions have no effect from this
 * destination.
 */
package com.dalderen.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalderen.lib_yyt_commonRes.bean.MessageListDataInfoItem
import com.dalderen.teacher.ui.message.MessageScreen

class MessageListRoute(private val appNavigator: AppNavigator) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    companion object {
        /**
         * Its parameter type matches toMessageDetail's item type, so it can be passed as a
         * function reference.
         */
        private fun ignoreItem(item: MessageListDataInfoItem): Unit {
            return Unit
        }

        private fun ignoreAction(): Unit {
            return Unit
        }
    }


    @Composable
    override fun invoke(animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {

        val popIfLoggedIn = appNavigator.popIfLoggedIn
        val messageList = appNavigator.onMessageClick

        // hideTabs is true, and both ignore callbacks do nothing. Ignoring an item or
        // running the ignore action on this route changes nothing.
        MessageScreen(
            back = popIfLoggedIn,
            toMessageDetail = ::ignoreItem,
            toRecipient = messageList,
            toCreateMessage = { ignoreAction() },
            hideTabs = true
        )
    }
}
