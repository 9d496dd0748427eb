/*
 * Composable navigation destination for the baby info screen, with back wired to the navigator's
 * popIfLoggedIn. Item clicks go to onClickNoOp, which returns Unit without using its
 * LinkmanInfoBase argument, so tapping an entry navigates nowhere.
 */
package com.dalderen.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalderen.teacher.ui.main.linkman.info.BabyInfoScreen
import com.dalderen.teacher.ui.main.linkman.info.LinkmanInfoBase

/**
 * 联系人 切入口
 *
 */
class LinkmanInfoRoute(val appNavigator: AppNavigator) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    companion object {
        private fun onClickNoOp(item: LinkmanInfoBase): Unit {
            return Unit
        }
    }

    @Composable
    override fun invoke(animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        BabyInfoScreen(
            popIfLoggedIn = appNavigator.popIfLoggedIn,
            onClick = ::onClickNoOp,
        )
    }
}
