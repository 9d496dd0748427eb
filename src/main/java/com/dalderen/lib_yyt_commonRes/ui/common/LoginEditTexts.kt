package com.dalderen.lib_yyt_commonRes.ui.common

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType

/** The phone field of the code pages: [hint] is a string resource; not editable when [editEnabled] is false. */
@Composable
fun drawPhoneEditText(
    modifier: Modifier,
    phoneText: String,
    hint: Int,
    editEnabled: Boolean,
    onPhoneNumberChanged: (String) -> Unit
) {
    OutlinedTextField(
        value = phoneText,
        onValueChange = onPhoneNumberChanged,
        enabled = editEnabled,
        label = { Text(stringResource(hint)) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
        modifier = modifier.fillMaxWidth()
    )
}

/** The SMS code field with its send button, whose text ([onClick]) shows the countdown. */
@Composable
fun drawCodeEditText(
    modifier: Modifier,
    codeNumber: String,
    hint: Int,
    onClick: String,
    textPrimary: TextStyle,
    onPhoneNumberChanged: (String) -> Unit,
    onCodeClick: () -> Unit
) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        OutlinedTextField(
            value = codeNumber,
            onValueChange = onPhoneNumberChanged,
            label = { Text(stringResource(hint)) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            modifier = Modifier.weight(1f)
        )
        TextButton(onClick = onCodeClick) { Text(onClick, style = textPrimary) }
    }
}
