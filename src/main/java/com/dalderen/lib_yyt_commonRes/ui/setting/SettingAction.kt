/*
 * Lists the actions the settings screen can send, one data object per action, so a when over
 * SettingAction can cover every case.
 */
package com.dalderen.lib_yyt_commonRes.ui.setting

sealed class SettingAction {

    data object ToCache : SettingAction()

    data object ToAbout : SettingAction()

    data object ToPassword : SettingAction()

    data object ToBind : SettingAction()

    data object ToFiling : SettingAction()

    data object ToOff : SettingAction()

    data object OpenRobot : SettingAction()
}
