/*
 * On each press, requests focus from focusRequester and only then runs closeEvent. The press scope
 * and the offset are ignored, and nothing is awaited between the two calls.
 */
package com.dalderen.lib_yyt_commonRes.ui.common

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset

class RequestFocusAndCloseAction(private val focusRequester: FocusRequester, private val closeEvent: () -> Unit) : suspend (PressGestureScope, Offset) -> Unit {
    override suspend operator fun invoke(scope: PressGestureScope, offset: Offset) {
        focusRequester.requestFocus()
        closeEvent()
    }
}
