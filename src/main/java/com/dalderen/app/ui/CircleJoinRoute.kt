/*
 * Shows the same class-circle screen as CircleEventRoute but with a narrower action handler. Back
 * goes to popIfLoggedIn, and handleEvent forwards only image previews, passing the screen's JSON
 * URL list to onPreviewUrlList.
 */
package com.dalderen.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalderen.lib_yyt_commonRes.ui.circle.ClassCircleScreen
import com.dalderen.lib_yyt_commonRes.ui.circle.DynamicAction

/**
 * 班级圈 跳转
 *
 * */
class CircleJoinRoute(private val appNavigator: AppNavigator) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    companion object {
        private fun handleEvent(
            appNavigator: AppNavigator,
            it: DynamicAction
        ): Unit {
            // User clicks and add-dynamic requests fall to the else branch here and do nothing,
            // unlike in CircleEventRoute.
            when (it) {
                is DynamicAction.ShowImages -> appNavigator.onPreviewUrlList.invoke(it.urlListJson)
                else -> {}
            }
            return Unit
        }
    }

    @Composable
    override fun invoke(animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {

        ClassCircleScreen(
            back = appNavigator.popIfLoggedIn,
            onAction = { handleEvent(appNavigator, it) }
        )
    }
}
