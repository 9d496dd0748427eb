package com.dalderen.lib_yyt_commonRes.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** The wide rounded button of the login-side pages, labelled with the string [text]. */
@Composable
fun LoginButtonX(modifier: Modifier, onClick: () -> Unit, text: Int, color: Color) {
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().height(46.dp),
        shape = RoundedCornerShape(23.dp),
        colors = ButtonDefaults.buttonColors(containerColor = color, contentColor = Color.White)
    ) {
        Text(stringResource(text))
    }
}

/** The same button with the click last, as the password pages call it. */
@Composable
fun CommonButton(modifier: Modifier, bgColor: Color, text: Int, onClick: () -> Unit) {
    LoginButtonX(modifier = modifier, onClick = onClick, text = text, color = bgColor)
}
