/*
 * Shows ForgetPasswordCodeScreen; the phone and code it submits are passed to onLoginCodeVerify
 * tagged "forget_password", the navigator entry that the settings and main screens also use with
 * other tags.
 */
package com.dalderen.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalderen.lib_yyt_commonRes.ui.ForgetPasswordCodeScreen

class ForgetPasswordSubmitRoute(
    private val appNavigator: AppNavigator,
) {
    @Composable
    fun AnimatedContentScope.Content(
        backStackEntry: NavBackStackEntry
    ) {
        ForgetPasswordCodeScreen(
            back = appNavigator.onBack,
            toUpdatePassword = { phone, code ->
                appNavigator.onLoginCodeVerify("forget_password", phone, code)
            }
        )
    }
}
