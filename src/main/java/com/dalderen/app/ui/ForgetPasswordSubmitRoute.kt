package com.dalderen.app.ui

import androidx.compose.animation.i_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import com.dalderen.lib_yyt_commonRes.ui.ForgetPasswordCodeScreen

/**
 * On this destination a phone number and a code are entered to recover a password.
 */
class ForgetPasswordSubmitRoute(
    private val appNavigator: AppNavigator,
) : (i_2, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        scope: i_2,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        if (isTraceInProgress()) {
            traceEventStart(-2108336458, changed, -1, "com.dalderen.app.ui.NavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:230)")
        }
        ForgetPasswordCodeScreen(
            onBack = appNavigator.onBack,
            onSubmit = { phone, code ->
                appNavigator.onLoginCodeVerify("forget_password", phone, code)
            }
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
