/*
 * Composable navigation destination that shows the class chooser screen and wires only its back
 * action to the navigator's popIfLoggedIn. The scope and back-stack entry arguments are not read.
 */
package com.dalderen.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalderen.lib_yyt_commonRes.ui.circle.ChooseClassScreen

class CircleRoute(val appNavigator: AppNavigator) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        ChooseClassScreen(
            popIfLoggedIn = appNavigator.popIfLoggedIn,
        )
    }
}
