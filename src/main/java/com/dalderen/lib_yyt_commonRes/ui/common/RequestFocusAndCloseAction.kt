package com.dalderen.lib_yyt_commonRes.ui.common

import androidx.compose.foundation.gestures.z_2
import androidx.compose.ui.focus.w_2
import r1.e_2

class RequestFocusAndCloseAction(private val focusRequester: w_2, private val closeEvent: () -> Unit) : suspend (z_2, e_2) -> Unit {
    /**
     * Focus is requested before closeEvent runs; scope and offset are ignored.
     */
    override suspend operator fun invoke(scope: z_2, offset: e_2) {
        focusRequester.e()
        closeEvent()
    }
}
