/*
 * Shows a confirmation after a card is bound: a white rounded panel with an image, a success
 * message and a confirm button. DialogBg and the button both receive the same closeEvent, so the
 * caller decides what closing does.
 */
package com.dalderen.family.ui.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import com.dalderen.family.R
import com.dalderen.lib_yyt_commonRes.ui.common.ButtonView
import com.dalderen.lib_yyt_commonRes.ui.common.DialogBg
import ui.palette.AppTextStyles

@Composable
fun BindCardSuccessDialog(closeEvent: () -> Unit) {
    DialogBg(
        closeEvent = closeEvent,
        content = {
            Column(
                Modifier
                    .width(294.dp)
                    .background(Color.White, RoundedCornerShape(15.dp)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The image is drawn 162 dp square with no content description.
                Image(
                    painterResource(id = R.mipmap.yyt_fami_ic_bind_card_success), null,
                    modifier = Modifier.size(162.dp)
                )
                Text(
                    stringResource(id = R.string.yyt_fami_bind_card_success),
                    style = AppTextStyles.H0
                )
                // The 72 dp side padding inside the 294 dp column leaves the button 150 dp wide,
                // and the 34 dp top padding separates it from the message.
                ButtonView.buttonBlueMd(
                    Modifier.padding(start = 72.dp, top = 34.dp, end = 72.dp, bottom = 20.dp),
                    stringResource(id = R.string.string_confirm), closeEvent
                )
            }
        })
}
