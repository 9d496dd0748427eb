/*
 * Shows a modal dialog in which a parent checks a student's name, sex and birthday and then either
 * confirms them or chooses to edit them. ConfirmedByParentDialog stacks a header image, a title,
 * three rows built by ConfirmedByParentDialogItem and a bulleted tip in a scrollable column. It
 * then draws a white button bar over the bottom of the same Box. Back press and outside taps do
 * nothing, so closing the dialog is left to what the caller does in onConfirm or toEdit.
 */
package com.dalderen.family.ui.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.dalderen.family.R
import com.dalderen.lib_yyt_commonRes.ui.common.LineView
import com.dalderen.lib_yyt_commonRes.ui.common.VerticalLineView

import com.braveren.base.util.customClickable

import ui.palette.AppTextStyles
import ui.palette.ColorPalette

@Composable
fun ConfirmedByParentDialog(
    modifier: Modifier = Modifier,
    name: String,
    sex: String,
    birthday: String,
    onConfirm: () -> Unit,
    toEdit: () -> Unit
) {
    // The empty onDismissRequest together with both dismiss flags set to false means the system
    // never closes the dialog on its own.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        )
    ) {
        // Clip comes before background so that the white fill takes the 32dp rounded corners. The
        // 70dp vertical padding keeps the fixed-width 313dp card away from the top and bottom of
        // the window.
        Box(
            modifier = Modifier
                .padding(vertical = 70.dp)
                .width(313.dp)
                .clip(RoundedCornerShape(32.dp))
                .background(color = Color.White)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.bg_comfirmed_dialog),
                    contentDescription = null,
                    contentScale = ContentScale.FillWidth,
                    modifier = Modifier
                        .fillMaxWidth()
                )
                Text(
                    text = stringResource(id = R.string.title_comfirmed_dialog),
                    style = AppTextStyles.titleStyle(),
                    modifier = Modifier
                        .padding(top = 3.dp, bottom = 12.dp)
                )
                // Only this inner column scrolls, so the header image and title stay fixed while
                // the rows and tip can move when the card is shorter than its content.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    ConfirmedByParentDialogItem(title = stringResource(id = R.string.student_name), value = name)
                    Spacer(modifier = Modifier.height(6.dp))
                    ConfirmedByParentDialogItem(title = stringResource(id = R.string.student_sex), value = sex)
                    Spacer(modifier = Modifier.height(6.dp))
                    ConfirmedByParentDialogItem(title = stringResource(id = R.string.student_birthday), value = birthday)
                    Text(
                        text = buildAnnotatedString {
                            // The bullet and the tip share one annotated string, so the bullet
                            // stays on the first line and wraps together with the tip under the
                            // shared 24sp line height.
                            withStyle(style = AppTextStyles.bulletStyle().toSpanStyle()) { append("•") }
                            withStyle(style = AppTextStyles.tipStyle().toSpanStyle()) {
                                append(stringResource(id = R.string.tip_comfirmed_dialog))
                            }
                        },
                        modifier = Modifier
                            .padding(start = 36.dp, top = 12.dp, end = 36.dp),
                        lineHeight = 24.sp
                    )
                    // Leaves room for the button bar pinned to the bottom of the dialog
                    Spacer(modifier = Modifier.height(70.dp))
                }
            }
            // This column is the Box's second child, so it is drawn on top of the content column
            // and pinned to the bottom edge. Its own white background hides any scrolled rows that
            // pass beneath it.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .background(color = Color.White)
            ) {
                LineView()
                // IntrinsicSize.Min gives the row a bounded height equal to its tallest child
                // rather than letting it grow, which keeps the divider between the buttons no
                // taller than the text.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Min)
                ) {
                    // Each button has weight 1f, so the two buttons split whatever width the
                    // divider leaves. For example, a 1dp divider in the 313dp card gives each
                    // button 156dp.
                    Text(
                        text = stringResource(id = R.string.bt_comfirmed),
                        style = AppTextStyles.confirmStyle(),
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .weight(1f)
                            .wrapContentHeight()
                            .padding(vertical = 16.dp)
                            .customClickable(onClick = { onConfirm() })
                    )
                    VerticalLineView()
                    Text(
                        text = stringResource(id = R.string.bt_edit),
                        style = AppTextStyles.editStyle(),
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .weight(1f)
                            .wrapContentHeight()
                            .padding(vertical = 16.dp)
                            .customClickable(onClick = { toEdit() })
                    )
                }
            }
        }
    }
}

/**
 * Draws one labelled row, with the title on the left and the value on the right, on a rounded
 * shaded background.
 */
@Composable
fun ConfirmedByParentDialogItem(
    modifier: Modifier = Modifier,
    title: String,
    value: String
) {
    // The first 36dp padding is applied before the background, so the shaded box is inset from the
    // card edges. The later 16dp/8dp padding keeps the text inside the shading.
    Row(
        modifier = modifier
            .padding(horizontal = 36.dp)
            .fillMaxWidth()
            .background(color = ColorPalette.Swatch54, shape = RoundedCornerShape(6.dp))
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        Text(
            text = title,
            style = AppTextStyles.itemStyle()
        )
        // The weighted spacer takes all the free width, which pushes the value text to the right
        // edge of the shaded box.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = value,
            style = AppTextStyles.itemStyle()
        )
    }
}
