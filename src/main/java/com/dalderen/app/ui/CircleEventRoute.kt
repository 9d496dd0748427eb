/*
 * Renders the class-circle screen as a navigation destination and turns its DynamicAction
 * callbacks into AppNavigator calls. The class is itself a composable function of the animated
 * scope and back-stack entry, so a nav graph can invoke it directly. Each composition passes
 * popIfLoggedIn as the back handler and routes every action through handleEvent.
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
class CircleEventRoute(val appNavigator: AppNavigator) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    companion object {
        private fun handleEvent(
            appNavigator: AppNavigator,
            it: DynamicAction
        ): Unit {
            // Only three action kinds navigate. Any other DynamicAction falls into the empty else
            // branch and is dropped.
            when (it) {
                is DynamicAction.ShowImages -> {
                    appNavigator.onPreviewUrlList.invoke(it.urlListJson)
                }
                is DynamicAction.ClickUser -> {
                    appNavigator.onContactsSearchToggle.invoke(it.userId,it.userName)
                }
                is DynamicAction.ToAddDynamic -> {
                    appNavigator.openParentAddDynamic.invoke()
                }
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
