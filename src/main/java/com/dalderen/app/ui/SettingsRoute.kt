/*
 * Shows SettingScreen and turns each SettingAction into navigation. Password changes reuse
 * onLoginCodeVerify with the "update_password" tag and empty phone and code. The main screen uses
 * the same entry for "set_password", and the forgot-password flow uses it with real values.
 */
package com.dalderen.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalderen.lib_yyt_commonRes.ui.setting.SettingAction
import com.dalderen.lib_yyt_commonRes.ui.setting.SettingScreen

class SettingsRoute(
    private val appNavigator: AppNavigator,
) {
    @Composable
    fun AnimatedContentScope.Content(
        backStackEntry: NavBackStackEntry
    ) {
        SettingScreen(
            back = appNavigator.onBack,
            onAction = { action ->
                when (action) {
                    SettingAction.ToPassword -> appNavigator.onLoginCodeVerify("update_password", "", "")
                    // ToAbout, ToFiling, ToOff and ToBind each open their own navigator
                    // destination, and none of them pass data from the screen.
                    SettingAction.ToAbout -> appNavigator.onOpenAboutUs()
                    SettingAction.ToFiling -> appNavigator.onOpenBeianInfo()
                    SettingAction.ToOff -> appNavigator.onOpenLogOff()
                    SettingAction.ToBind -> appNavigator.onOpenBindListRoute()
                    // The screen clears the cache and shows the robot itself.
                    SettingAction.ToCache, SettingAction.OpenRobot -> {}
                }
            }
        )
    }
}
