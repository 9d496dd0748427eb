/*
 * Draws the forgot-password step where the user enters a phone number and an SMS code, then
 * submits. Data flows one way: uiState from CaptchaLoginViewModel fills the fields, and user edits
 * go back through setPhone and setCode. Tapping the get-code control moves focus to the phone
 * field and then asks the view model to show its captcha dialog. Submit passes the
 * toUpdatePassword callback to validateAndSubmit, which decides whether and how it is called. A
 * loading overlay driven by uiState.loadState is emitted after the content.
 */
package com.dalderen.lib_yyt_commonRes.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import ui.palette.AppTextStyles
import ui.palette.ColorPalette

import systemui.SystemBarSetup

import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.ui.common.NavigationBarView
import com.dalderen.lib_yyt_commonRes.ui.common.LoadingViewFromSupplier
import com.dalderen.lib_yyt_commonRes.ui.common.TitleBarString
import com.dalderen.lib_yyt_commonRes.ui.common.drawCodeEditText
import com.dalderen.lib_yyt_commonRes.ui.common.drawPhoneEditText

/**
 * 忘记密码-验证码输入页
 * 包含手机号输入、验证码获取和提交功能
 */
@Composable
fun ForgetPasswordCodeScreen(
    viewModel: CaptchaLoginViewModel = viewModel(),
    back: () -> Unit,
    toUpdatePassword: (String, String) -> Unit
) {
    // Collection follows the lifecycle, and each new state value recomposes the screen with fresh
    // field values.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // remember keeps the same FocusRequester across recompositions, so the one attached to the
    // phone field is the one that onGetCodeClicked later calls.
    val phoneFocusRequester = remember { FocusRequester() }
    // Resolved once per composition and handed to the code field as its textPrimary style.
    val textPrimary = AppTextStyles.textPrimary()
    
    SystemBarSetup(darkIcons = true)
    NavigationBarView()
    // 背景图片
    Image(
        painter = painterResource(id = R.mipmap.bg_login_teacher_xbkz),
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = Modifier.fillMaxSize().background(Color.White)
    )
    
    // 主要内容
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        TitleBarString(
            titleString = stringResource(R.string.title_forget_password),
            leftImageColorFilter = Color.Black,
            onClickLeft = back,
        )
        
        // 表单卡片
        Column(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp
                )
                .fillMaxWidth()
                .fillMaxHeight()
                .background(Color.White, RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
                .padding(
                    horizontal = 16.dp,
                    vertical = 24.dp
                )
        ) {
            // 手机号输入框
            drawPhoneEditText(
                modifier = Modifier.focusRequester(phoneFocusRequester),
                phoneText = uiState.phoneNumber,
                hint = R.string.login_phone,
                editEnabled = uiState.editPhoneEnable,
                onPhoneNumberChanged = viewModel::setPhone
            )
            // The code field takes uiState.sendCodeText through its onClick parameter, while the
            // actual tap handler is the separate onCodeClick lambda.
            Spacer(modifier = Modifier.Companion.height(24.dp))
            // 验证码输入框
            drawCodeEditText(
                modifier = Modifier,
                codeNumber = uiState.code,
                hint = R.string.login_code,
                onClick = uiState.sendCodeText,
                textPrimary = textPrimary,
                onPhoneNumberChanged = { viewModel.setCode(it) },
                onCodeClick = { onGetCodeClicked(phoneFocusRequester, viewModel) }
            )
            // Static tip text under the code field, read from a string resource, with no state
            // behind it.
            Spacer(modifier = Modifier.Companion.height(16.dp))
            Text(
                text = stringResource(R.string.tip_need_phone_code),
                style = AppTextStyles.tipText(),
            )
            Spacer(modifier = Modifier.Companion.height(16.dp))
            // The button only forwards the tap; any validation of the phone number and code
            // happens inside the view model.
            LoginButtonX(
                modifier = Modifier,
                onClick = { onSubmitClicked(viewModel, toUpdatePassword) },
                text = R.string.submit,
                color = ColorPalette.buttonColor
            )
        }
    }

    // The loader gets a lambda rather than the value, so it reads uiState.loadState whenever it
    // invokes the supplier.
    LoadingViewFromSupplier { uiState.loadState }

}

// 辅助函数：处理获取验证码按钮点击
private fun onGetCodeClicked(phoneFocusRequester: FocusRequester, viewModel: CaptchaLoginViewModel) {
    // Focus goes to the phone field before the captcha dialog is requested, so the phone field is
    // the focused input when the dialog opens.
    phoneFocusRequester.requestFocus()
    viewModel.showCaptchaDialog()
}

// 辅助函数：处理提交按钮点击
private fun onSubmitClicked(viewModel: CaptchaLoginViewModel, toUpdatePassword: (String, String) -> Unit) {
    // This only delegates: whether toUpdatePassword runs, and with which two strings, is decided
    // inside validateAndSubmit.
    viewModel.validateAndSubmit(toUpdatePassword)
}
