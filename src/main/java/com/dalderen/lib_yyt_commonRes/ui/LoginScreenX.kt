/*
 * Builds the login-side pages, each on one LoginViewModel: the main login page, the page that
 * binds a WeChat account, the second-verification dialog and a shared input row. Each page reads
 * the view model's uiState with the lifecycle, sends every edit and tap to a view-model call, and
 * leaves routing to the lambdas it is given, so the caller decides where each route goes. Both
 * pages watch shouldNavigateMain and, once it is true, open the teacher or parent main route
 * according to isTeacher. The login button, the WeChat button and the dialog's confirm all go
 * through launchBindFlow, while the bind page calls startBindFlow.
 */
package com.dalderen.lib_yyt_commonRes.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.ui.common.LoadingView
import com.dalderen.lib_yyt_commonRes.ui.common.NavigationBarView
import com.dalderen.lib_yyt_commonRes.utils.SpUtils
import ui.palette.AppTextStyles

/**
 * The login page (route zxjy://login): phone with password or SMS code, of the chosen role; the
 * role is asked for first when none was ever chosen. After a login the main route of the role
 * opens; a WeChat account bound to no user goes to the bind page.
 */
@Composable
fun LoginScreenX(
    fragment: BaseDialogFragment,
    popIfLoggedIn: () -> Unit,
    openRegister: (Boolean) -> Unit,
    openCodeCheck: (Boolean) -> Unit,
    openForgetPasswordCodeFromBar: () -> Unit,
    openForgetPasswordCode: (String, String, String) -> Unit,
    openWebTitle: (String) -> Unit,
    openBindBabyRegister: () -> Unit,
    openBindBaby: () -> Unit,
    openTeacherMainAfterLogin: () -> Unit,
    openParentMainAfterLogin: () -> Unit,
    openBeianInfo: () -> Unit,
    openBindRoute: (String) -> Unit,
    phoneCallback: (String) -> Unit,
    viewModel: LoginViewModel = viewModel(),
) {
    // The view-model calls that start a login (one-click, teacher or parent role, startLoginFlow)
    // take this context.
    val context = LocalContext.current
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on the view model, so it runs again only when the view-model instance changes, not on
    // each recomposition. The fragment is set as captchaInfo every time, but preparing the state
    // and starting one-click login happen only while isFirstLoad is true.
    LaunchedEffect(viewModel) {
        viewModel.captchaInfo = fragment
        if (viewModel.isFirstLoad) {
            viewModel.prepareLoginState()
            // The privacy dialog asks once; agreeing records "IsAgreeUse".
            viewModel.startOneClickLogin(!SpUtils.getYytBoolean("IsAgreeUse", false), context)
        }
    }
    // Keyed on the flag, so it runs again whenever the flag changes, and only a true value
    // navigates. For example, shouldNavigateMain true with isTeacher false opens the parent main
    // route.
    LaunchedEffect(state.shouldNavigateMain) {
        if (state.shouldNavigateMain) {
            if (state.isTeacher) openTeacherMainAfterLogin() else openParentMainAfterLogin()
        }
    }

    // Logging in by password, SMS code or WeChat (isOneLoginBtn) ends in the same flow.
    val bindFlow: (Boolean, String) -> Unit = { isOneLoginBtn, code ->
        viewModel.launchBindFlow(
            isOneLoginBtn = isOneLoginBtn,
            code = code,
            agreementState = state.selected,
            toBindBaby = { _, _ -> openBindBaby() },
            toRebindBaby = openBindBabyRegister,
            toMainTeacher = openTeacherMainAfterLogin,
            toMainParent = openParentMainAfterLogin,
            toBindAccount = openBindRoute
        )
    }

    // While showChooseType is set, only the role picker is drawn. The return skips the form, both
    // dialogs and the loading view, and picking a role calls startTeacherLogin or startParentLogin
    // with the context.
    if (state.showChooseType) {
        LoginChooseType(
            onClickTeacher = { viewModel.startTeacherLogin(context) },
            onClickParent = { viewModel.startParentLogin(context) }
        )
        return
    }

    // The Box layers the content: the form column comes first, then the dialogs, then LoadingView
    // drawn over the form.
    Box(Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .statusBarsPadding()
                .fillMaxSize()
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Spacer(Modifier.height(40.dp))
            // The title follows the current role, so it changes as soon as isTeacher changes.
            Text(
                text = stringResource(if (state.isTeacher) R.string.login_title_teacher else R.string.login_title_parent),
                style = AppTextStyles.titleStyle()
            )
            // Each field writes back through a view-model setter and shows the value from uiState,
            // so the text changes only when the view model updates the state.
            LoginInputRow(state.phoneNumber, { viewModel.setPhone(it) }, R.string.act_login_hint_phone, KeyboardType.Phone)
            // isPassword decides whether the password field or the SMS-code field is shown; the
            // login button below sends the value of whichever field is visible.
            if (state.isPassword) {
                LoginInputRow(state.password, { viewModel.setPassword(it) }, R.string.act_login_hint_pwd, KeyboardType.Password,
                    PasswordVisualTransformation())
            } else {
                // Send code does not send directly but calls showCaptchaLogin. The button's label
                // is state.sendCodeText, so any change to that text comes from the view model.
                LoginInputRow(state.code, { viewModel.setVerificationCode(it) }, R.string.act_login_hint_phone_code, KeyboardType.Number,
                    sendCodeText = state.sendCodeText, onSendCode = { viewModel.showCaptchaLogin() })
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The box shows state.selected but changes through toggleAutoLogin. The same
                // selected value goes to launchBindFlow as agreementState.
                Checkbox(checked = state.selected, onCheckedChange = { viewModel.toggleAutoLogin() })
                Text(
                    stringResource(R.string.login_agree) + stringResource(R.string.login_user_protocol) +
                        stringResource(R.string.login_and) + stringResource(R.string.login_privacy_protocol)
                )
            }
            // isOneLoginBtn is false here, and the code sent is the password in password mode or
            // the SMS code otherwise.
            Button(
                onClick = {
                    bindFlow(false, if (state.isPassword) state.password else state.code)
                },
                modifier = Modifier.fillMaxWidth()
            ) { Text(stringResource(R.string.login)) }
            Row(horizontalArrangement = Arrangement.SpaceBetween, modifier = Modifier.fillMaxWidth()) {
                // The label names the other way of logging in: code while the password field
                // shows, password otherwise. The tap calls toggleSelected.
                TextButton(onClick = { viewModel.toggleSelected() }) {
                    Text(stringResource(if (state.isPassword) R.string.login_type_code else R.string.login_type_password))
                }
                TextButton(onClick = openForgetPasswordCodeFromBar) { Text(stringResource(R.string.login_forget_password)) }
            }
            Row(horizontalArrangement = Arrangement.SpaceBetween, modifier = Modifier.fillMaxWidth()) {
                // The register route is told the current role through isTeacher.
                TextButton(onClick = { openRegister(state.isTeacher) }) { Text(stringResource(R.string.string_register)) }
                // Switching role calls loadInitialData; no navigation lambda is used for it.
                TextButton(onClick = { viewModel.loadInitialData() }) { Text(stringResource(R.string.switch_role)) }
            }
            // The voice-code link appears only in code mode, and phoneCallback gets the phone
            // number as typed, which may be empty.
            if (!state.isPassword) {
                TextButton(onClick = { phoneCallback(state.phoneNumber) }) { Text(stringResource(R.string.tip_login_voice_code)) }
            }
            Row(horizontalArrangement = Arrangement.SpaceBetween, modifier = Modifier.fillMaxWidth()) {
                // Unlike the login button, it sends an empty code with isOneLoginBtn true.
                TextButton(onClick = {
                    // The WeChat way: the answer comes back through WXEntryActivity ("event_login_wechat_result").
                    bindFlow(true, "")
                }) { Text(stringResource(R.string.login_of_wechat)) }
                // One-key login goes through startLoginFlow, not through bindFlow.
                TextButton(onClick = { viewModel.startLoginFlow(context) }) { Text(stringResource(R.string.login_of_one_phone)) }
            }
            // The weighted spacer takes all the height that is left, which pushes the filing link
            // and the navigation bar to the bottom.
            Spacer(Modifier.weight(1f))
            TextButton(onClick = openBeianInfo, modifier = Modifier.align(Alignment.CenterHorizontally)) {
                Text(stringResource(R.string.filing_information))
            }
            NavigationBarView()
        }
        // Confirming sends the dialog's own verifyDialogCode, not the form's code, through the
        // same bindFlow with isOneLoginBtn false.
        if (state.showLoginVerifyDialog) {
            LoginVerifyDialog(viewModel, state, onConfirm = {
                bindFlow(false, state.verifyDialogCode)
            })
        }
        // onDismissRequest does nothing, so back or a tap outside cannot close this dialog. Its
        // one button calls startOneClickLogin with false.
        if (state.showAppUseDialog) {
            AlertDialog(
                onDismissRequest = {},
                title = { Text(stringResource(R.string.login_app_use_title)) },
                text = { Text(stringResource(R.string.login_app_use_content)) },
                confirmButton = {
                    TextButton(onClick = { viewModel.startOneClickLogin(false, context) }) {
                        Text(stringResource(R.string.agree_continue))
                    }
                }
            )
        }
        // Composed last in the Box, so it covers the form whatever loadState shows.
        LoadingView(state.loadState)
    }
}

/**
 * Binding a WeChat account (route zxjy://bind_account/{id}, id the WeChat id): the phone of the
 * user and the SMS code sent to it; the bound account is then logged in.
 */
@Composable
fun BindAccountScreen(
    popIfLoggedIn: () -> Unit,
    openForgetPasswordCodeFromBar: () -> Unit,
    openForgetPasswordCode: (String, String, String) -> Unit,
    openBindBabyRegister: () -> Unit,
    openBindBaby: () -> Unit,
    openTeacherMainAfterLogin: () -> Unit,
    openParentMainAfterLogin: () -> Unit,
    openBeianInfo: () -> Unit,
    phoneCallback: (String) -> Unit,
    viewModel: LoginViewModel = viewModel(),
) {
    // Shares LoginViewModel and LoginUiState with the login page, so phone, code and send-code
    // text use the same fields.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // Unlike the login page, this sets no captchaInfo and starts no one-click login; it only
    // prepares the state on first load.
    LaunchedEffect(viewModel) {
        if (viewModel.isFirstLoad) viewModel.prepareLoginState()
    }
    // Navigates in the same way as the login page once a bind ends with shouldNavigateMain true.
    LaunchedEffect(state.shouldNavigateMain) {
        if (state.shouldNavigateMain) {
            if (state.isTeacher) openTeacherMainAfterLogin() else openParentMainAfterLogin()
        }
    }

    Box(Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .statusBarsPadding()
                .fillMaxSize()
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            TextButton(onClick = popIfLoggedIn) { Text("<") }
            Text(text = stringResource(R.string.bind_account_login), style = AppTextStyles.titleStyle())
            LoginInputRow(state.phoneNumber, { viewModel.setPhone(it) }, R.string.act_login_hint_phone, KeyboardType.Phone)
            // Send code here calls showCaptchaBind, not showCaptchaLogin.
            LoginInputRow(state.code, { viewModel.setVerificationCode(it) }, R.string.act_login_hint_phone_code, KeyboardType.Number,
                sendCodeText = state.sendCodeText, onSendCode = { viewModel.showCaptchaBind() })
            // startBindFlow takes only the SMS code and four routes; no agreement state and no
            // bind-account route are passed.
            Button(
                onClick = {
                    viewModel.startBindFlow(
                        state.code,
                        toBindBaby = { _, _ -> openBindBaby() },
                        toRebindBaby = openBindBabyRegister,
                        toMainTeacher = openTeacherMainAfterLogin,
                        toMainParent = openParentMainAfterLogin
                    )
                },
                modifier = Modifier.fillMaxWidth()
            ) { Text(stringResource(R.string.bind)) }
            // Here the voice-code link is always shown, because this page has no password mode.
            TextButton(onClick = { phoneCallback(state.phoneNumber) }) { Text(stringResource(R.string.tip_login_voice_code)) }
            Spacer(Modifier.weight(1f))
            TextButton(onClick = openBeianInfo, modifier = Modifier.align(Alignment.CenterHorizontally)) {
                Text(stringResource(R.string.filing_information))
            }
            NavigationBarView()
        }
        LoadingView(state.loadState)
    }
}

/** The second verification (status 3008): the SMS code sent to the masked phone. */
@Composable
private fun LoginVerifyDialog(viewModel: LoginViewModel, state: LoginUiState, onConfirm: () -> Unit) {
    // Dismissing the dialog and the × button both call resetUiState(false).
    AlertDialog(
        onDismissRequest = { viewModel.resetUiState(false) },
        title = { Text(stringResource(R.string.need_login_verify)) },
        text = {
            Column {
                // The masked phone, phoneNumberHide, shows which number the code went to.
                Text(stringResource(R.string.need_login_verify_desc) + " " + state.phoneNumberHide)
                // The field has no label (null), shows verifyDialogCode and writes through
                // setCode. Its send button uses the dialog's own text but the same
                // showCaptchaLogin as the form.
                LoginInputRow(state.verifyDialogCode, { viewModel.setCode(it) }, null, KeyboardType.Number,
                    sendCodeText = state.verifyDialogSendCodeText, onSendCode = { viewModel.showCaptchaLogin() })
            }
        },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.login)) } },
        dismissButton = { TextButton(onClick = { viewModel.resetUiState(false) }) { Text("×") } }
    )
}

/** One input of the login pages: the text field, and the button that sends a code when [onSendCode] is given. */
@Composable
private fun LoginInputRow(
    value: String,
    onValueChange: (String) -> Unit,
    label: Int?,
    keyboardType: KeyboardType,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    sendCodeText: String = "",
    onSendCode: (() -> Unit)? = null,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the field all the width the optional send-code button leaves. A null
        // label passes no label slot at all.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            label = label?.let { { Text(stringResource(it)) } },
            singleLine = true,
            visualTransformation = visualTransformation,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            modifier = Modifier.weight(1f)
        )
        // The send-code button is drawn only when onSendCode is given, so a password field is a
        // bare text field.
        if (onSendCode != null) TextButton(onClick = onSendCode) { Text(sendCodeText) }
    }
}
