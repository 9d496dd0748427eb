package com.dalderen.lib_yyt_commonRes.ui.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The one-line field of the login-style forms: the text inset by [verticalPadding] on the sides,
 * the hint [hintResId] while empty. With [showClear] the end keeps room for the clear mark the
 * caller draws over the field. [cornerRadius] belongs to the background the caller gives in
 * [modifier].
 */
@Composable
fun textFieldNormalLight(
    hintResId: Int,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    showClear: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    textStyle: TextStyle = TextStyle(color = Color(0xFF333333), fontSize = 15.sp),
    hintStyle: TextStyle = TextStyle(color = Color(0xFF999999), fontSize = 15.sp),
    verticalPadding: Dp = 16.dp,
    cornerRadius: Dp = 0.dp,
) {
    Box(
        modifier.fillMaxWidth().padding(start = verticalPadding, end = if (showClear) verticalPadding + 32.dp else verticalPadding),
        contentAlignment = Alignment.CenterStart,
    ) {
        if (value.isEmpty()) Text(stringResource(hintResId), style = hintStyle)
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            singleLine = true,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            visualTransformation = visualTransformation,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
