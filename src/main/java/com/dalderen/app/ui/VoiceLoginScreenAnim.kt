package com.dalderen.app.ui

import androidx.compose.animation.i_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import com.dalderen.lib_yyt_commonRes.ui.BaseDialogFragment
import com.dalderen.lib_yyt_commonRes.ui.LoginScreenX

/**
 * Destination body for the voice login flow. fragment is passed to LoginScreenX and gets
 * onComposed after the screen call.
 */
class VoiceLoginScreenAnim(
    val fragment: BaseDialogFragment,
    val navigator: AppNavigator,
) : (i_2, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        scope: i_2,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ): Unit {
        if (isTraceInProgress()) {
            traceEventStart(-251385548, changed, -1, "com.dalderen.app.ui.NavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:124)")
        }
        // Navigator's callbacks are copied into locals once per pass, so each argument below
        // reflects navigator at this point.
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
        composer.U(732076203)
        // Remembered callback, recreated when the navigator instance changes
        val phoneCallback: (String) -> Unit = composer.D(navigator).let { shouldUpdate ->
            composer.B().let { existingCallback ->
                if (shouldUpdate || existingCallback == Composer.Empty) {
                    { phoneNumber: String ->
                        reportVoiceLoginEvent(navigator, phoneNumber)
                    }.also { newCallback ->
                        composer.s(newCallback)
                    }
                } else {
                    // The cast assumes the slot holds the (String) -> Unit stored above; any other
                    // type there fails with ClassCastException.
                    existingCallback as (String) -> Unit
                }
            }
        }
        composer.O()
        LoginScreenX(
            null,
            fragment,
            popIfLoggedIn,
            openRegister,
            openCodeCheck,
            openForgetPasswordCodeFromBar,
            openForgetPasswordCode,
            openWebTitle,
            openBindBabyRegister,
            openBindBaby,
            openTeacherMainAfterLogin,
            openParentMainAfterLogin,
            openBeianInfo,
            openBindRoute,
            phoneCallback,
            composer,
            BaseDialogFragment.stableFlags shl 3,
            0,
            1,
        )
        // Runs on every pass, only after LoginScreenX has been emitted and still inside the traced
        // section.
        fragment.onComposed()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    private companion object {
        /**
         * Forwards the number unchanged, tagged with the login event name. No check happens here,
         * so an empty number is passed on as is.
         */
        private fun reportVoiceLoginEvent(
            navigator: AppNavigator,
            phoneNumber: String,
        ) {
            navigator.openPhoneCallback(
                phoneNumber,
                "event_common_voice_code_callback_login"
            )
        }
    }
}
