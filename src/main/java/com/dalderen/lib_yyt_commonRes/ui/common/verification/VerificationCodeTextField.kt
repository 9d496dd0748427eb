/*
 * A code field that keeps only digits, cut to length, and both shows and reports that filtered
 * text.
 */
package com.dalderen.lib_yyt_commonRes.ui.common.verification

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType

/** Digits of a verification code (at most [length]); each edit goes to [onValueChange]. */
@Composable
fun VerificationCodeTextField(
    modifier: Modifier = Modifier,
    length: Int = 6,
    onValueChange: (String) -> Unit
) {
    // Saveable, so a typed code survives a configuration change; the caller sees it only through
    // onValueChange.
    var code by rememberSaveable { mutableStateOf("") }
    // Pasting "12a3456789" with the default length 6 keeps "123456", and letters never reach code
    // or the caller.
    OutlinedTextField(
        value = code,
        onValueChange = { input ->
            val digits = input.filter { it.isDigit() }.take(length)
            code = digits
            onValueChange(digits)
        },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        modifier = modifier.fillMaxWidth()
    )
}
