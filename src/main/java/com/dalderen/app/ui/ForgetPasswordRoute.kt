/*
 * Shows UpdatePasswordScreen as a destination. Back goes to onBack and a completed update goes to
 * onUpdatePasswordSuccess. A forgot-password request pops the stack to the forget_password_code
 * route through onPopBackStackTo.
 */
package com.dalderen.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalderen.lib_yyt_commonRes.ui.UpdatePasswordScreen

class ForgetPasswordRoute(
    private val appNavigator: AppNavigator,
) {
    @Composable
    fun AnimatedContentScope.Content(
        backStackEntry: NavBackStackEntry
    ) {
        UpdatePasswordScreen(
            back = appNavigator.onBack,
            backOfForget = appNavigator.onUpdatePasswordSuccess,
            toForgetPassword = { appNavigator.onPopBackStackTo("zxjy://forget_password_code") }
        )
    }
}
