/*
 * Shows the LoginScreenX login screen as a navigation destination, handing it the dialog fragment
 * plus the navigator's register, code check, password reset, web title, bind-baby, main-screen,
 * openBeianInfo and bind-route callbacks under matching names. The only callback built here sends
 * the phone number to openPhoneCallback with the login event name, and the same fragment the
 * screen receives is then released by this method.
 */
package com.dalderen.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import com.dalderen.lib_yyt_commonRes.ui.BaseDialogFragment
import com.dalderen.lib_yyt_commonRes.ui.LoginScreenX

/**
 * The fragment is used twice per pass: handed to LoginScreenX and then released by Content.
 */
class VoiceLoginScreenAnim(
    val fragment: BaseDialogFragment,
    val navigator: AppNavigator,
) {
    @Composable
    fun AnimatedContentScope.Content(
        entry: NavBackStackEntry
    ) {
        // These locals copy the navigator's callbacks on every pass; the composable receives
        // whatever each property holds at that moment.
        val popIfLoggedIn = navigator.popIfLoggedIn
        val openRegister = navigator.openRegister
        val openCodeCheck = navigator.openCodeCheck
        val openForgetPasswordCodeFromBar = navigator.openForgetPasswordCodeFromBar
        val openForgetPasswordCode = navigator.openForgetPasswordCode
        val openWebTitle = navigator.openWebTitle
        val openBindBabyRegister = navigator.openBindBabyRegister
        val openBindBaby = navigator.openBindBaby
        val openTeacherMainAfterLogin = navigator.openTeacherMainAfterLogin
        val openParentMainAfterLogin = navigator.openParentMainAfterLogin
        val openBeianInfo = navigator.openBeianInfo
        val openBindRoute = navigator.openBindRoute
        // Remembered callback, recreated when the navigator instance changes
        val phoneCallback: (String) -> Unit = remember(navigator) {
            { phoneNumber: String -> reportVoiceLoginEvent(navigator, phoneNumber) }
        }
        LoginScreenX(
            fragment = fragment,
            popIfLoggedIn = popIfLoggedIn,
            openRegister = openRegister,
            openCodeCheck = openCodeCheck,
            openForgetPasswordCodeFromBar = openForgetPasswordCodeFromBar,
            openForgetPasswordCode = openForgetPasswordCode,
            openWebTitle = openWebTitle,
            openBindBabyRegister = openBindBabyRegister,
            openBindBaby = openBindBaby,
            openTeacherMainAfterLogin = openTeacherMainAfterLogin,
            openParentMainAfterLogin = openParentMainAfterLogin,
            openBeianInfo = openBeianInfo,
            openBindRoute = openBindRoute,
            phoneCallback = phoneCallback
        )
        // Runs on every pass, only after LoginScreenX has been emitted.
        fragment.release()
    }

    private companion object {
        private fun reportVoiceLoginEvent(
            navigator: AppNavigator,
            phoneNumber: String,
        ) {
            // Same call shape as the bind screen, but tagged with the login event name so reports
            // from the two flows can be told apart.
            navigator.openPhoneCallback(
                phoneNumber,
                "event_common_voice_code_callback_login"
            )
        }
    }
}
