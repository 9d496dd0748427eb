/*
 * Shows a modal login verification dialog that collects a code sent to the given phone number. The
 * dialog keeps no state of its own: the caller supplies the current code and send-button text, and
 * receives typed input through onInputCode and code requests through onGetCode. Cancel reports
 * closeEvent(true) and a dialog dismiss request reports closeEvent(false). Confirmation reaches
 * onConfirm only once the code is non-empty.
 */
package com.dalderen.lib_yyt_commonRes.ui.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.dalderen.lib_yyt_commonRes.R
import com.braveren.base.util.baseClickable

import ui.palette.AppTextStyles

/**
 * The caller must update code from onInputCode and pass it back, or the field and the OK button's
 * enabled look never change.
 */
@Composable
fun LoginVerifyDialog(phone:String,
                      onGetCode: () -> Unit,
                      onInputCode:(String) -> Unit,
                      code:String,
                      sendCodeText:String,
                      closeEvent:(Boolean) -> Unit,
                      onConfirm:() -> Unit){
    // Back press and outside taps are both disabled, so the caller keeps the dialog shown until it
    // stops composing it; the false passed here lets the caller tell a dismiss request apart from
    // the Cancel button.
    Dialog(
        onDismissRequest = {
            closeEvent(false)
        },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        ),
    ) {
        // The transparent container colour gives the card no fill of its own, so the rounded shape
        // only clips the content.
        Card(modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(5.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.Transparent
            ),
        ){
            Column(modifier =Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally) {
                Spacer(modifier = Modifier.height(32.dp))
                Text(text = stringResource(id = R.string.need_login_verify),
                    style = AppTextStyles.primaryStyle(),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                )
                Text(text = stringResource(id = R.string.need_login_verify_desc),
                    style = AppTextStyles.secondaryStyle(),
                    modifier = Modifier
                        .padding(start = 24.dp, top = 8.dp, end = 24.dp)
                )
                // Start alignment overrides the column's centring, so the phone number sits flush
                // left at the 24dp inset.
                Text(text = phone, style = AppTextStyles.secondaryStyle(),modifier =
                Modifier
                    .align(Alignment.Start)
                    .padding(start = 24.dp, top = 12.dp)
                )

                // The shared code field shows the caller's code and sendCodeText and forwards
                // input and send-code taps unchanged.
                CommonInputComponents.codeEditText(
                    modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
                    code = code,
                    sendCodeText = sendCodeText,
                    onInputCode = onInputCode,
                    onGetCode = onGetCode
                )
                LineView.LineHorizontal()

                Row{
                    // Equal weights split the row's width, minus the 15dp spacer, evenly between
                    // Cancel and OK.
                    Box(contentAlignment = Alignment.Center, modifier = Modifier
                        .height(56.dp)
                        .weight(1f)
                        .baseClickable {
                            closeEvent(true)
                        }
                    ) {
                        Text(text = stringResource(id = R.string.cancel), style = AppTextStyles.primaryStyle())
                    }

                    Spacer(modifier = Modifier.width(15.dp))

                    Box(contentAlignment = Alignment.Center, modifier = Modifier
                        .height(56.dp)
                        .weight(1f)
                        .baseClickable {
                            // Taps on OK with an empty code are ignored rather than sent to
                            // onConfirm.
                            if (code.isNotEmpty()){
                                onConfirm()
                            }
                        }
                    ) {
                        // At 0.3 alpha while the code is empty, OK looks disabled, matching the
                        // guard above.
                        Text(text = stringResource(id = R.string.ok), style = AppTextStyles.accentStyle(),
                            modifier = Modifier
                                .alpha(if (code.isEmpty()) 0.3f else 1.0f))
                    }

                }

            }

        }
    }
}
