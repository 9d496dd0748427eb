/*
 * Shows the bind-account screen as a navigation destination, forwarding the navigator's login,
 * password-reset, bind-baby, main-screen and openBeianInfo callbacks one to one under the same
 * parameter names. The phone callback is the only one built here: it sends the entered phone
 * number to openPhoneCallback tagged with the bind event name, so the bind flow and the login flow
 * report under different names.
 */
package com.dalderen.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import com.dalderen.lib_yyt_commonRes.ui.BindAccountScreen

class VoiceBindScreenAnim(
    val navigator: AppNavigator,
) {
    @Composable
    fun AnimatedContentScope.Content(
        entry: NavBackStackEntry
    ) {
        // Each callback is read from the navigator on every composition pass and passed on
        // unchanged.
        val popIfLoggedIn = navigator.popIfLoggedIn
        val openForgetPasswordCodeFromBar = navigator.openForgetPasswordCodeFromBar
        val openForgetPasswordCode = navigator.openForgetPasswordCode
        val openBindBabyRegister = navigator.openBindBabyRegister
        val openBindBaby = navigator.openBindBaby
        val openTeacherMainAfterLogin = navigator.openTeacherMainAfterLogin
        val openParentMainAfterLogin = navigator.openParentMainAfterLogin
        val openBeianInfo = navigator.openBeianInfo
        // Remembered callback, recreated when the navigator instance changes
        val phoneCallback: (String) -> Unit = remember(navigator) {
            { phoneNumber: String -> reportVoiceBindEvent(navigator, phoneNumber) }
        }
        BindAccountScreen(
            popIfLoggedIn = popIfLoggedIn,
            openForgetPasswordCodeFromBar = openForgetPasswordCodeFromBar,
            openForgetPasswordCode = openForgetPasswordCode,
            openBindBabyRegister = openBindBabyRegister,
            openBindBaby = openBindBaby,
            openTeacherMainAfterLogin = openTeacherMainAfterLogin,
            openParentMainAfterLogin = openParentMainAfterLogin,
            openBeianInfo = openBeianInfo,
            phoneCallback = phoneCallback
        )
    }

    private companion object {
        private fun reportVoiceBindEvent(
            navigator: AppNavigator,
            phoneNumber: String,
        ) {
            // Passes the phone number unchanged, so an empty string is forwarded as is, alongside
            // the fixed bind event name.
            navigator.openPhoneCallback(
                phoneNumber,
                "event_common_voice_code_callback_bind"
            )
        }
    }
}
