package com.dalderen.lib_yyt_commonRes.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The input rows the dialogs share under the name they call them by. */
object CommonInputComponents {
    /** A verification-code field with its send-code button ([sendCodeText] shows the countdown). */
    @Composable
    fun codeEditText(
        modifier: Modifier = Modifier,
        code: String,
        sendCodeText: String,
        onInputCode: (String) -> Unit,
        onGetCode: () -> Unit,
    ) = CodeEditTextX(modifier = modifier, value = code, sendCodeText = sendCodeText, onValueChange = onInputCode, onClickSend = onGetCode)
}
