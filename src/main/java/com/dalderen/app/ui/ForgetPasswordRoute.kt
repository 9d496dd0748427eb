package com.dalderen.app.ui

import androidx.compose.animation.i_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import com.dalderen.lib_yyt_commonRes.ui.UpdatePasswordScreen

/**
 * This destination shows the password update screen.
 */
class ForgetPasswordRoute(
    private val appNavigator: AppNavigator,
) : (i_2, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        scope: i_2,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        if (isTraceInProgress()) {
            traceEventStart(-442366420, changed, -1, "com.dalderen.app.ui.NavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:221)")
        }
        UpdatePasswordScreen(
            onBack = appNavigator.onBack,
            onForgetPasswordClick = { appNavigator.onPopBackStackTo("zxjy://forget_password_code") },
            onSuccess = appNavigator.onUpdatePasswordSuccess
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
