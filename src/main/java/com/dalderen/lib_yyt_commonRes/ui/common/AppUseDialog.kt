/*
 * Shows a consent dialog that the user cannot close with the back key or by tapping outside it.
 * Its card stacks a title, body text, a tappable agreement sentence and two pill buttons. Styled
 * spans in the sentence open web pages through toWeb. The left button reports true to closeEvent,
 * the right button calls onConfirm, and closeEvent(false) is sent only from the dialog's dismiss
 * request. Which page opens depends on the character offset that was tapped, so the agreement
 * sentence and the offset ranges in openProtocol must stay in step.
 */
package com.dalderen.lib_yyt_commonRes.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

import com.dalderen.lib_yyt_commonRes.R
import com.braveren.base.util.StringResUtil
import com.braveren.base.util.customClickable

import ui.palette.AppTextStyles
import ui.palette.ColorPalette

@Composable
fun AppUseDialog(
    toWeb: (url: String, title: String?) -> Unit,
    closeEvent: (Boolean) -> Unit,
    onConfirm: () -> Unit
) {
    // Reports false to closeEvent and is used only as the dialog's dismiss-request handler.
    fun dismiss() {
        closeEvent(false)
    }

    // Back press and outside taps are both switched off, so neither gesture closes the dialog; it
    // stays on screen while composed, so the caller has to stop showing it in response to
    // closeEvent or onConfirm.
    androidx.compose.ui.window.Dialog(
        onDismissRequest = { dismiss() },
        properties = DialogProperties(
            dismissOnBackPress = false,//返回键关闭
            dismissOnClickOutside = false,//外部点击关闭
        )
    ) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(5.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            // Offsets of the protocol links inside the agreement text
            fun openProtocol(index: Int) {
                // Maps a character offset in the agreement text to a page: offsets 5 through 13
                // open the first page, 14 through 21 the second and 23 through 33 the third, each
                // titled from a string resource. A tap at any other offset, such as 22 or 40,
                // matches no branch and does nothing. The ranges are fixed numbers, so changing
                // the length of any string appended before or inside the links moves the links
                // away from them.
                when (index) {
                    in 5..13 -> {
                        toWeb.invoke(
                            "https://docs.example/agreement/index.html",
                            StringResUtil.getString2(R.string.login_title_user_protocol)
                        )
                    }

                    in 14..21 -> {
                        toWeb.invoke(
                            "https://docs.example/policy/index.html",
                            StringResUtil.getString2(R.string.login_title_privacy_protocol)
                        )
                    }

                    in 23..33 -> {
                        toWeb.invoke(
                            "https://docs.example/protectionStatement/index.html",
                            StringResUtil.getString2(R.string.login_title_privacy_protocol_children)
                        )
                    }
                }

            }

            // Sends true to closeEvent; it is wired to the button labelled with the refuse string,
            // not to the confirm button.
            fun agree() {
                closeEvent(true)
            }

            // Forwards to onConfirm without calling closeEvent.
            fun confirm() {
                onConfirm()
            }
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(30.dp))
                Text(
                    modifier = Modifier.padding(start = 61.dp, end = 61.dp),
                    text = stringResource(id = R.string.login_app_use_title),
                    style = AppTextStyles.titleStyle(),
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(5.dp))
                Text(
                    modifier = Modifier.padding(horizontal = 10.dp),
                    text = stringResource(id = R.string.login_app_use_content),
                    style = AppTextStyles.contentStyle(),
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(5.dp))
                // Builds the agreement sentence in a fixed order: the leading text, the two
                // protocol names in link style back to back with nothing between them, a joining
                // word, the children's protocol in link style, then the closing text. The offsets
                // checked in openProtocol count characters through exactly this sequence.
                AnnotatedString.Builder().apply {
                    // The span style comes from the shared link text style, so the clickable parts
                    // look different from the surrounding content style.
                    val linkSpanStyle = AppTextStyles.linkStyle().toSpanStyle()
                    append(stringResource(id = R.string.login_app_use_agree))
                    withStyle(linkSpanStyle) {
                        append(stringResource(id = R.string.login_user_protocol))
                        append(stringResource(id = R.string.login_privacy_protocol))
                    }
                    append(stringResource(id = R.string.login_and))
                    withStyle(linkSpanStyle) {
                        append(stringResource(id = R.string.login_privacy_protocol_children))
                    }
                    append(stringResource(id = R.string.login_app_use_agree_end))
                }.toAnnotatedString().let {
                    // ClickableText passes the offset of the tapped character to onClick, and
                    // openProtocol turns that offset into a page.
                    ClickableText(text = it,
                        modifier = Modifier.padding(horizontal = 10.dp),
                        style = AppTextStyles.contentStyle(),
                        onClick = { openProtocol(it) })
                }
                Spacer(modifier = Modifier.height(17.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // White pill with a thin black outline; tapping it runs agree(), so closeEvent
                    // receives true.
                    Box(modifier = Modifier
                        .height(45.dp)
                        .widthIn(min = 115.dp)
                        .background(Color.White, shape = RoundedCornerShape(28.dp))
                        .border(width = 0.5.dp,
                            Color.Black,
                            shape = RoundedCornerShape(28.dp))
                        .padding(horizontal = 10.dp)
                        .customClickable {
                            agree()
                        },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = stringResource(id = R.string.refuse),
                            style = AppTextStyles.refuseButtonStyle()
                        )
                    }
                    Spacer(modifier = Modifier.width(15.dp))
                    // Filled pill in the primary colour that runs confirm(); it has the same 45 dp
                    // height and 115 dp minimum width as the left button, so the two line up in
                    // the row.
                    Box(modifier = Modifier
                        .height(45.dp)
                        .widthIn(min = 115.dp)
                        .background(color = ColorPalette.Primary, shape = RoundedCornerShape(28.dp))
                        .padding(horizontal = 10.dp)
                        .customClickable {
                            confirm()
                        },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = stringResource(id = R.string.agree_continue),
                            style = AppTextStyles.confirmButtonStyle(),
                        )
                    }
                }
                Spacer(modifier = Modifier.height(15.dp))
            }
        }
    }
}
