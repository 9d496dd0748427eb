/*
 * Shows a modal set-password tip as a Compose Dialog: a background image with a title, a tip, a
 * divider and a two-button row stacked at its bottom. Back press and outside taps do not dismiss
 * it, so the buttons are the expected exit: cancel reports closeEvent(true), confirm calls
 * onConfirm, and a dismiss request reports closeEvent(false). Nothing here hides the dialog; the
 * caller stops composing it in response to those callbacks. Button labels default to the shared
 * confirm and cancel strings.
 */
package com.dalderen.lib_yyt_commonRes.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.dalderen.lib_yyt_commonRes.R
import com.braveren.base.util.click
import ui.palette.AppTextStyles

/**
 * @className 共用dialog 提示
 * @description
 *
 *
 */
@Composable
fun SetPasswordTipDialog(
    confirmText: String = stringResource(id = R.string.confirm),
    cancelText: String = stringResource(id = R.string.cancel),
    closeEvent: (Boolean) -> Unit,
    onConfirm: () -> Unit,
) = Dialog(onDismissRequest = {
    closeEvent(false)
}, properties = DialogProperties(
    dismissOnBackPress = false,
    dismissOnClickOutside = false
)) {
    // Caps the card at 311dp tall and fits a 311:309 ratio to the width first; at 311dp wide the
    // height is 311 × 309 / 311 = 309dp, under the cap. BottomCenter pins the text column to the
    // artwork's bottom.
    Box(modifier = Modifier
        .fillMaxWidth()
        .heightIn(max = 311.dp)
        .aspectRatio(311f/309f, matchHeightConstraintsFirst = false), contentAlignment = Alignment.BottomCenter) {
        // Repeats the card's size modifiers so the image covers the same area as the Box;
        // FillHeight scales it to that height, so its sides may be cropped or leave gaps.
        Image(
            painter = painterResource(id = R.drawable.bg_dialog_set_password), contentDescription = null, modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 311.dp)
                .aspectRatio(311f/309f, matchHeightConstraintsFirst = false), contentScale = ContentScale.FillHeight
        )
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = stringResource(id = R.string.title_set_password), textAlign = TextAlign.Center, style = AppTextStyles.titleTextStyle()
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(id = R.string.tip_set_password), textAlign = TextAlign.Center, style = AppTextStyles.tipTextStyle()
            )
            Spacer(modifier = Modifier.height(24.dp))
            LineHorizontal()
            // Two equal-weight 56dp tap areas split by a 56dp vertical line; the left reports
            // closeEvent(true), unlike the dismiss request's false, and the right only calls
            // onConfirm.
            Row {
                Box(
                    modifier = Modifier
                        .height(56.dp)
                        .weight(1f)
                        .click { closeEvent(true) }, contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = cancelText, style = AppTextStyles.cancelTextStyle()
                    )
                }
                LineVertical(modifier = Modifier.height(56.dp))
                Box(
                    modifier = Modifier
                        .height(56.dp)
                        .weight(1f)
                        .click { onConfirm() }, contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = confirmText, style = AppTextStyles.confirmTextStyle()
                    )
                }
            }
        }
    }
}
