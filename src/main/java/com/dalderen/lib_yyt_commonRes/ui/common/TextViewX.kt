/*
 * Compose input fields for a phone number, a verification code and a password, all built the same
 * way: a full-width Box holds a textFieldNormalLight with a fixed 48dp height, a Swatch69 rounded
 * background and shared input and hint styles, plus an end-aligned overlay for a clear mark, a
 * send action or a visibility toggle. Each field shows the value it is given and reports edits
 * through onValueChange after its own filtering, so the caller must store the result and pass it
 * back as value. The two draw functions at the end map other parameter names onto the phone and
 * code fields.
 */
package com.dalderen.lib_yyt_commonRes.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.utils.filterDigits
import com.dalderen.lib_yyt_commonRes.utils.truncate
import com.braveren.base.util.StringResUtil
import com.braveren.base.util.clickable

import ui.palette.AppTextStyles
import ui.palette.ColorPalette

/**
 * Phone field whose edits pass through filterDigits and then truncate(11) before reaching the
 * caller's onValueChange; the keyboard asks for numbers and offers the Next action.
 */
@Composable
fun PhoneEditTextX(
    modifier: Modifier = Modifier,
    value: String,
    hintRes: Int = R.string.tip_please_input_phone,
    showClear: Boolean = true,
    onValueChange: (String) -> Unit
) {
    // The text field comes first and the overlay after it, so within the Box the overlay draws on
    // top at the end edge and receives taps there.
    Box(modifier = modifier.fillMaxWidth()) {
        textFieldNormalLight(
            hintResId = hintRes,
            value = value,
            onValueChange = { newValue ->
                val digitsOnly = newValue.filterDigits()
                val limitedValue = digitsOnly.truncate(11)
                onValueChange(limitedValue)
            },
            modifier = Modifier
                .height(48.dp)
                .background(
                    ColorPalette.Swatch69,
                    RoundedCornerShape(10.dp)
                ),
            showClear = showClear,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            ),
            textStyle = AppTextStyles.getInputStyle(),
            hintStyle = AppTextStyles.getHintStyle(),
            verticalPadding = 24.dp,
            cornerRadius = 10.dp
        )

        // The clear mark calls onValueChange("") directly, skipping the filtering lambda above, so
        // an empty string goes straight to the caller; with showClear false nothing is drawn and
        // no clear tap is possible.
        if (showClear) {
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .height(42.dp)
                    .clickable { onValueChange("") },
                contentAlignment = Alignment.CenterEnd
            ) {
                // AsyncImage gets a drawable resource id as its model and no content description,
                // so accessibility services get no label for the mark.
                AsyncImage(
                    model = R.drawable.ic_clear,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 20.dp)
                        .size(18.dp)
                )
            }
        }
    }
}

/**
 * Code field whose edits pass through filterDigits and truncate(6) and whose keyboard offers Done;
 * sendCodeText is both the label of the send action and the switch that enables it.
 */
@Composable
fun CodeEditTextX(
    modifier: Modifier = Modifier,
    value: String,
    hintRes: Int = R.string.tip_please_input_code,
    sendCodeText: String,
    textStyle: TextStyle = AppTextStyles.getDefaultStyle(),
    onValueChange: (String) -> Unit,
    onClickSend: () -> Unit
) {
    Box(modifier = modifier.fillMaxWidth()) {
        textFieldNormalLight(
            hintResId = hintRes,
            value = value,
            onValueChange = { newValue ->
                val digitsOnly = newValue.filterDigits()
                val limitedValue = digitsOnly.truncate(6)
                onValueChange(limitedValue)
            },
            modifier = Modifier
                .height(48.dp)
                .background(
                    ColorPalette.Swatch69,
                    RoundedCornerShape(10.dp)
                ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            textStyle = AppTextStyles.getInputStyle(),
            hintStyle = AppTextStyles.getHintStyle(),
            verticalPadding = 24.dp,
            cornerRadius = 10.dp
        )

        // The comparison is made against the current resource string on each recomposition, so a
        // caller turns the send action off by passing any other text and on again by passing back
        // exactly that string.
        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 6.dp)
                .height(36.dp)
                .background(
                    color = Color.Transparent,
                    shape = RoundedCornerShape(6.dp)
                )
                .padding(horizontal = 16.dp)
                // only clickable while the default "get code" prompt is shown
                .clickable(enabled = sendCodeText == StringResUtil.getString(R.string.get_code_message),
                    onClick = onClickSend),
            contentAlignment = Alignment.CenterEnd
        ) {
            // fontSize 16.sp is given explicitly, so it takes precedence over any font size set in
            // textStyle.
            Text(
                text = sendCodeText,
                modifier = Modifier.padding(end = 8.dp),
                fontSize = 16.sp,
                style = textStyle
            )
        }
    }
}

/**
 * Password field with a show/hide toggle; a maxLength of -1 means no length limit.
 */
@Composable
fun TextFieldPasswordLightX(
    modifier: Modifier = Modifier,
    value: String,
    hintRes: Int = R.string.tip_please_input_password,
    maxLength: Int = -1,
    onValueChange: (String) -> Unit
) {
    // Visibility is local to this composable and starts hidden; remember keeps it across
    // recompositions, but it resets when the field leaves composition.
    val passwordVisible = remember { mutableStateOf(false) }

    Box(modifier = modifier.fillMaxWidth()) {
        textFieldNormalLight(
            hintResId = hintRes,
            value = value,
            onValueChange = { newValue ->
                val limitedValue = if (maxLength != -1 && newValue.length > maxLength) {
                    newValue.substring(0, maxLength)
                } else {
                    newValue
                }
                onValueChange(limitedValue)
            },
            modifier = Modifier
                .height(48.dp)
                .background(
                    ColorPalette.Swatch69,
                    RoundedCornerShape(10.dp)
                ),
            visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password
            ),
            textStyle = AppTextStyles.getInputStyle(),
            hintStyle = AppTextStyles.getHintStyle(),
            verticalPadding = 24.dp,
            cornerRadius = 10.dp
        )

        // Tapping the overlay flips passwordVisible, which recomposes the field with either no
        // transformation or PasswordVisualTransformation; the toggle never changes the value
        // itself.
        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .height(42.dp)
                .clickable { passwordVisible.value = !passwordVisible.value },
            contentAlignment = Alignment.CenterEnd
        ) {
            // While the password is visible the ic_pwd_hide image is drawn, and while it is hidden
            // ic_pwd_show is drawn.
            Image(
                painter = painterResource(id = if (passwordVisible.value) R.mipmap.ic_pwd_hide else R.mipmap.ic_pwd_show),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 20.dp)
                    .size(18.dp)
            )
        }
    }
}

// The forms in which the password pages call the phone and code fields.

/** While [editEnabled] is false the number can't be changed (and shows no clear mark). */
@Composable
fun drawPhoneEditText(
    modifier: Modifier = Modifier,
    phoneText: String,
    hint: Int,
    editEnabled: Boolean,
    onPhoneNumberChanged: (String) -> Unit,
) = PhoneEditTextX(modifier, phoneText, hint, editEnabled) { if (editEnabled) onPhoneNumberChanged(it) }

/** [onClick] is the text of the send-code action ([onCodeClick]). */
@Composable
fun drawCodeEditText(
    modifier: Modifier = Modifier,
    codeNumber: String,
    hint: Int,
    onClick: String,
    textPrimary: TextStyle,
    onPhoneNumberChanged: (String) -> Unit,
    onCodeClick: () -> Unit,
) = CodeEditTextX(modifier, codeNumber, hint, onClick, textPrimary, onPhoneNumberChanged, onCodeClick)
