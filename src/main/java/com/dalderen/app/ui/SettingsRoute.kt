package com.dalderen.app.ui

import androidx.compose.animation.i_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import com.dalderen.lib_yyt_commonRes.ui.setting.SettingAction
import com.dalderen.lib_yyt_commonRes.ui.setting.SettingScreen

/**
 * Settings destination. Every SettingAction maps to exactly one navigator call.
 */
class SettingsRoute(
    private val appNavigator: AppNavigator,
) : (i_2, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        scope: i_2,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        if (isTraceInProgress()) {
            // The trace section opens only while tracing is on, and the end call after the screen
            // closes it.
            traceEventStart(-1492235635, changed, -1, "com.dalderen.app.ui.NavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:207)")
        }
        SettingScreen(
            onBack = appNavigator.onBack,
            onClick = { action ->
                when (action) {
                    // A password change goes through code verification in "update_password" mode,
                    // with phone and code left empty.
                    SettingAction.ToPassword -> appNavigator.onLoginCodeVerify("update_password", "", "")
                    SettingAction.ToAbout -> appNavigator.onOpenAboutUs()
                    SettingAction.ToFiling -> appNavigator.onOpenBeianInfo()
                    SettingAction.ToOff -> appNavigator.onOpenLogOff()
                    SettingAction.ToBind -> appNavigator.onOpenBindListRoute()
                }
            }
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
