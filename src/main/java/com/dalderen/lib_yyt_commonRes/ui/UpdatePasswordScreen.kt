/*
 * Draws the change-password screen: a cropped background image, a title bar, up to three password
 * fields, a fixed error tip, a confirm button and an optional forgot-password link, with a loading
 * view placed last. Every text, hint and visibility flag comes from PasswordViewModel's uiState.
 * Each keystroke goes back to the view model through a setter. Confirm passes the context and both
 * back callbacks to submit, which decides how the screen is left.
 */
package com.dalderen.lib_yyt_commonRes.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import statusbar.StatusBarEffect

import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.ui.common.InputTextField
import com.dalderen.lib_yyt_commonRes.ui.common.LoadingView
import com.dalderen.lib_yyt_commonRes.ui.common.NavigationBarView
import com.dalderen.lib_yyt_commonRes.ui.common.TitleBarKt
import com.braveren.base.util.just

import ui.palette.AppTextStyles
import ui.palette.ColorPalette

/**
 * back is wired to the title bar's right action and is also passed to submit with backOfForget;
 * toForgetPassword is reached only from the link block.
 */
@Composable
fun UpdatePasswordScreen(
    viewModel: PasswordViewModel = viewModel(),
    back: () -> Unit,
    backOfForget: () -> Unit,
    toForgetPassword: () -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED, and the latest state is picked up
    // again on resume.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    StatusBarEffect(true)
    NavigationBarView()
    val painter = painterResource(id = R.mipmap.bg_login_teacher_xbkz)
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.DarkGray),
        contentScale = ContentScale.Crop,
    )
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TitleBarKt(
            title = uiState.title,
            titleColor = Color.Gray,
            clickRight = back
        )

        // Padding before the background leaves a 16dp margin outside the light card, and padding
        // after it insets the fields by 16dp horizontally and 24dp vertically. Only the top
        // corners are rounded because the card fills the remaining height.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth()
                .fillMaxHeight()
                .background(
                    color = Color.LightGray,
                    shape = RoundedCornerShape(
                        topStart = 10.dp,
                        topEnd = 10.dp
                    )
                )
                .padding(horizontal = 16.dp, vertical = 24.dp)
        ) {
            // When this flag is off, the old-password field and its 24dp spacer are left out, so
            // the fields below move up.
            if (uiState.showOldPassword) {
                InputTextField(
                    modifier = Modifier,
                    valueStr = uiState.passwordOld,
                    hintText = R.string.tip_please_input_password_old,
                    textSize = 14,
                    onValueChange = { viewModel.setOldPassword(it) }
                )
                Spacer(modifier = Modifier.height(24.dp))
            }
            InputTextField(
                modifier = Modifier,
                valueStr = uiState.passwordNew,
                hintText = uiState.passwordNewHint,
                textSize = 14,
                onValueChange = { viewModel.setConfirmPassword(it) }
            )

            Spacer(modifier = Modifier.height(24.dp))

            InputTextField(
                modifier = Modifier,
                valueStr = uiState.passwordNewAgain,
                hintText = uiState.passwordNewAgainHint,
                textSize = 14,
                onValueChange = { viewModel.setNewPassword(it) }
            )

            Spacer(modifier = Modifier.height(16.dp))
            // The tip comes from a fixed string resource, not from uiState, so it shows whatever
            // the validation outcome is.
            Text(
                text = stringResource(R.string.tip_txt_password_error),
                style = AppTextStyles.tipStyle,
            )
            Spacer(modifier = Modifier.height(16.dp))
            CommonButton(
                modifier = Modifier,
                bgColor = ColorPalette.primaryColor,
                text = R.string.confirm
            ) {
                // Both callbacks are handed over, and which one runs, if any, is decided inside
                // the view model.
                viewModel.submit(
                    context = context,
                    back = back,
                    backOfForget = backOfForget
                )
            }
            // The link and its own 24dp spacer are composed only when showForgetPasswordBtn is
            // set.
            if (uiState.showForgetPasswordBtn) {
                Spacer(modifier = Modifier.height(24.dp))
                // align centers this block even though the card lays out its other children from
                // the start edge.
                Column(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(start = 16f.dp, end = 16f.dp)
                        .just {
                            toForgetPassword()
                        },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.tip_forget_password),
                        style = AppTextStyles.linkStyle,
                    )
                }
            }
        }

    }


    // Because it is placed last, the loading view draws above the form whenever the caller's
    // layout lets siblings overlap.
    LoadingView(uiState.loadState)
}
