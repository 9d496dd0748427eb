package com.dalderen.lib_yyt_commonRes.ui

import android.app.Application
import android.content.Context
import app.core.MainApplication
import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.bean.event.ShowRobotIconEvent
import com.dalderen.lib_yyt_commonRes.utils.SpUtils
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient
import com.braveren.base.util.StringResUtil
import com.braveren.base.util.ToastUtil
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * ViewModel of the login screen
 */
@HiltViewModel
class LoginViewModel @Inject constructor(
    application: Application
) : BaseViewModel<LoginState, LoginIntent>(application) {

    /** Initial state */
    override fun createInitialState(): LoginState = LoginState()

    /** Intent -> reduce -> State */
    override suspend fun handleIntent(intent: LoginIntent) {
        // Only the first matching flag is handled, so this order sets priority: a teacher-role
        // intent wins over any login flag set on the same intent.
        when {
            intent.isTeacherRole -> {
                teacherRoleStateUpdate()
            }

            intent.isLoginWithCode || intent.isLoginWithPassword -> {
                doLoginAction(
                    this::onSuccess,
                    uiState.value.isBindAccountLoginSuccess,
                    uiState.value.isOneLoginBtn,
                    this::bindAccount,
                    uiState.value.isProtocol,
                    uiState.value.phoneCode
                )
            }

            intent.isWeChatLogin -> {
                wechatLoginAction(uiState.value.isProtocol)
            }

            intent.isDelayedSuccessState -> {
                delayedSuccessState()
            }

            intent.isAgreePrivacyLauncher -> {
                agreePrivacyLauncher(uiState.value.isShowPrivateDialog, intent.patchedContext.applicationContext)
            }
        }
    }

    private suspend fun teacherRoleStateUpdate() {
        accessPendingBind = true
        // A missing key reads as the empty default, so any stored value other than
        // "YYTTeacherRole" gives a non-teacher state.
        val userType = SpUtils.getValue("CommonUserType", "") as String
        val isTeacher = "YYTTeacherRole" == userType
        _uiState.update {
            it.copy(
                loadState = LoadState.Success(),
                isTeacher = isTeacher
            )
        }
    }

    /** Login with verification code or password */
    private suspend fun doLoginAction(
        toRebindBaby: () -> Unit, // 跳转靶向
        isBind: Boolean, // 绑定流程标志位
        isOneLoginBtn: Boolean, // 一键登录标志位
        toBindAccount: (String) -> Unit, // 选择账号回调
        selected: Boolean, // 协议标志位
        code: String // 验证码/密码
    ) {
        // Stored before any check, so the target is kept even when validation returns early below.
        accessPendingLoginTarget = toRebindBaby
        val isTeacher: Boolean = uiState.value.isTeacher

        /** One-click login without binding: keep the bind callback and verify again */
        if (!isBind && isOneLoginBtn) {
            // One-click login skips phone, code and protocol checks here; the bind callback is
            // kept and the refresh gets the protocol flag instead.
            updateAccountBindingState = toBindAccount
            accessRefreshLoading(selected)
            return
        }

        /** 验证手机号码 */
        val phone = accessValidatePhone()

        /** Phone number is prohibited to be empty */
        if (phone == null) {
            return
        }

        // The bind flow always uses the code path, even if the password mode is on.
        val usePassword: Boolean = uiState.value.isPassword && !isBind
        val isShowLoginVerifyDialog: Boolean = uiState.value.isShowLoginVerifyDialog

        /**Verification code/password is forbidden to be empty */
        val validate =
            if (usePassword && !isShowLoginVerifyDialog) {
                code.isEmpty()
            } else {
                code.isEmpty()
            }
        if (validate) {
            // The tip follows the same condition as the login path chosen below, so password mode
            // asks for a password and every other case asks for a code.
            if (usePassword && !isShowLoginVerifyDialog) {
                // Toasts are posted from the main thread.
                withContext(Dispatchers.Main) {
                    showPasswordTipAction()
                }
            } else {
                withContext(Dispatchers.Main) {
                    showCodeTipAction()
                }
            }
            return
        }

        /** Agreement must be agreed */
        if (!selected) {
            // The protocol is checked only after phone and code, so missing-input tips appear
            // first.
            withContext(Dispatchers.Main) {
                showProtocolTipAction()
            }
            return
        }

        /** Enable the loading animation */
        changeLoadState(LoadState.Loading())

        /**Save mobile phone */
        SpUtils.putValue("phone", phone)

        // While the verify dialog is shown, even password mode falls back to code login, which
        // also sends the initial phone and dual token.
        val loginResult =
            if (usePassword && !isShowLoginVerifyDialog) {
                /** 密码登录 */
                ApiClient.loginWithPassword(phone, code, isTeacher)
            } else {
                val pendingPhone = accessInitialPhone()
                val pendingDualToken = accessDualToken()
                /** 验证码登录 */
                ApiClient.loginWithCode(phone, code, pendingPhone, pendingDualToken, isTeacher)
            }

        accessHandleLogin(loginResult, usePassword)
    }

    /** Empty password */
    private suspend fun showPasswordTipAction() {
        ToastUtil.showLongToast(StringResUtil.getString2(R.string.tip_please_input_password))
    }

    /**empty validation code */
    private suspend fun showCodeTipAction() {
        ToastUtil.showLongToast(StringResUtil.getString2(R.string.tip_please_input_code))
    }

    /**The protocol has not been agreed yet */
    private suspend fun showProtocolTipAction() {
        ToastUtil.showLongToast(StringResUtil.getString2(R.string.tip_please_select_protocol))
    }

    /** WeChat authorization login */
    private suspend fun wechatLoginAction(
        selected: Boolean,
    ) {
        if (selected) {
            /**Enable loading animation */
            changeLoadState(LoadState.Loading())

            val request = SendAuth.Req()
            request.scope = "snsapi_userinfo"
            request.state = "wechat_sdk_login"
            // With no API instance no request is sent, but loading is still turned off.
            val wxApi: IWXAPI? = MainApplication.getInstance().wxApi
            if (wxApi != null) {
                wxApi.sendReq(request)
            }
            /** Enable closing loading animation */
            changeLoadState(LoadState.Success())

        } else {
            withContext(Dispatchers.Main) {
                showProtocolHintAction()
            }
        }
    }


    /**The protocol has not been agreed yet */
    private suspend fun showProtocolHintAction() {
        ToastUtil.showLongToast(StringResUtil.getString2(R.string.tip_please_select_protocol))
    }

    /** Delayed success state */
    private suspend fun delayedSuccessState() {
        /** Two-second delay */
        delay(2000)
        changeLoadState(LoadState.Success())
    }

    /**
     * 获取许可
     */
    private suspend fun agreePrivacyLauncher(
        isShow: Boolean,
        context: Context,
    ) = withContext(Dispatchers.Default) {
        agreePrivacyAction(isShow, context)
    }


    private suspend fun CoroutineScope.agreePrivacyAction(
        isShow: Boolean,
        context: Context,
    ) {
        // Agreement is recorded and SDKs started only when the dialog is not to be shown; the
        // dialog flag is updated in both cases.
        if (!isShow) {
            SpUtils.putYytBoolean("IsAgreeUse", true)
            MainApplication.getInstance().initSdks()
            EventBus.getDefault().post(ShowRobotIconEvent())
            accessCaptchaInfo?.refresh()
            async {
                loadHomeAfterAgreeAction(context)
            }
        }
        _uiState.update { it.copy(isShowPrivateDialog = isShow) }
    }

    private suspend fun loadHomeAfterAgreeAction(
        context: Context,
    ): Deferred<Unit> {
        // The helper is set up before verify init uses the same context.
        accessEnsureHelper(context)
        return accessInitVerify(context)
    }

}
