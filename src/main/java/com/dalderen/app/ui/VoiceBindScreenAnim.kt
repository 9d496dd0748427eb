package com.dalderen.app.ui

import androidx.compose.animation.i_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import com.dalderen.lib_yyt_commonRes.ui.BindAccountScreen

/**
 * Destination body for BindAccountScreen. The phone callback is the only argument built here
 * rather than read straight from navigator.
 */
class VoiceBindScreenAnim(
    val navigator: AppNavigator,
) : (i_2, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        scope: i_2,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ): Unit {
        if (isTraceInProgress()) {
            traceEventStart(798483667, changed, -1, "com.dalderen.app.ui.NavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:143)")
        }
        // Navigator's callbacks are captured once per pass, before the remembered block runs.
        val popIfLoggedIn = navigator.popIfLoggedIn
        val openForgetPasswordCodeFromBar = navigator.openForgetPasswordCodeFromBar
        val openForgetPasswordCode = navigator.openForgetPasswordCode
        val openBindBabyRegister = navigator.openBindBabyRegister
        val openBindBaby = navigator.openBindBaby
        val openTeacherMainAfterLogin = navigator.openTeacherMainAfterLogin
        val openParentMainAfterLogin = navigator.openParentMainAfterLogin
        val openBeianInfo = navigator.openBeianInfo
        composer.U(732098890)
        // Remembered callback, recreated when the navigator instance changes
        val phoneCallback: (String) -> Unit = composer.D(navigator).let { shouldUpdate ->
            composer.B().let { existingCallback ->
                if (shouldUpdate || existingCallback == Composer.Empty) {
                    { phoneNumber: String ->
                        reportVoiceBindEvent(navigator, phoneNumber)
                    }.also { newCallback ->
                        composer.s(newCallback)
                    }
                } else {
                    // The cast assumes the slot holds the (String) -> Unit stored above; storing
                    // another type there would fail here with ClassCastException.
                    existingCallback as (String) -> Unit
                }
            }
        }
        composer.O()
        BindAccountScreen(
            null,
            popIfLoggedIn,
            openForgetPasswordCodeFromBar,
            openForgetPasswordCode,
            openBindBabyRegister,
            openBindBaby,
            openTeacherMainAfterLogin,
            openParentMainAfterLogin,
            openBeianInfo,
            phoneCallback,
            composer,
            0,
            1,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    private companion object {
        /**
         * Forwards the number unchanged with the bind event name. No validation happens here, so
         * an empty number is passed on as is.
         */
        private fun reportVoiceBindEvent(
            navigator: AppNavigator,
            phoneNumber: String,
        ) {
            navigator.openPhoneCallback(
                phoneNumber,
                "event_common_voice_code_callback_bind"
            )
        }
    }
}
