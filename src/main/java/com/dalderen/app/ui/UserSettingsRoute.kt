/*
 * Hosts the user-info screen and translates each UserInfoTarget it reports into one AppNavigator
 * page opener, with back wired to popIfLoggedIn. handleAction sits public on the companion, so it
 * can be called without composing the route.
 */
package com.dalderen.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalderen.lib_yyt_commonRes.ui.user.UserInfoScreen
import com.dalderen.lib_yyt_commonRes.ui.user.UserInfoTarget

class UserSettingsRoute(val appNavigator: AppNavigator) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    companion object {
        fun handleAction(
            appNavigator: AppNavigator,
            it: UserInfoTarget
        ): Unit {
            // Each of the seven targets maps to exactly one opener. ToWork opens openJobPosition,
            // while ToJob opens openJobMsg.
            when (it) {
                UserInfoTarget.ToBase -> {
                    appNavigator.openBasisMsg.invoke()
                }

                UserInfoTarget.ToCulture -> {
                    appNavigator.openCultureStandard.invoke()
                }

                UserInfoTarget.ToJob -> {
                    appNavigator.openJobMsg.invoke()
                }

                UserInfoTarget.ToTeach -> {
                    appNavigator.openTeachingSituation.invoke()
                }

                UserInfoTarget.ToWork -> {
                    appNavigator.openJobPosition.invoke()
                }

                UserInfoTarget.ToFamily -> {
                    appNavigator.openFamilySituation.invoke()
                }

                UserInfoTarget.ToOther -> {
                    appNavigator.openOtherMsg.invoke()
                }
            }
            return Unit
        }
    }

    @Composable
    override fun invoke(animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The screen gets a fresh lambda on each composition that closes over the route's
        // navigator and delegates to handleAction.
        UserInfoScreen(
            back = appNavigator.popIfLoggedIn,
            onAction = { handleAction(appNavigator, it) }
        )
    }
}
