/*
 * Drives a login screen: form input and flags live in LoginUiState and are changed through
 * _uiState.update, while network and SDK work runs off the main thread and toasts and callbacks go
 * back to it. Other screens talk to it through LogBroadcaster tags: onLog routes incoming captcha,
 * WeChat, voice-code and timer tags, and dispatchLog sends tags that open or close dialogs.
 * Password, SMS-code and carrier-token logins, and WeChat logins not answered with status 600, all
 * end in handleLoginData, which stores the token, loads user info and sets shouldNavigateMain. A
 * Timer running CountdownTask shows the send-code wait, and cancelTimers stops it. Call order
 * matters: the role must be stored under "CommonUserType" before anything reads isTeacher, and
 * onBindAccount must be set before a WeChat result with status 600 arrives.
 */
package com.dalderen.lib_yyt_commonRes.ui

import android.app.Activity
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.bean.LoginData
import com.dalderen.lib_yyt_commonRes.utils.LogBroadcaster
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils
import com.dalderen.lib_yyt_commonRes.utils.SpUtil
import com.dalderen.lib_yyt_commonRes.utils.SpUtils
import com.dalderen.lib_yyt_commonRes.utils.StringUtils
import com.dalderen.lib_yyt_commonRes.utils.UserInfoStore
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient
import com.braveren.base.util.StringResUtil
import com.braveren.base.util.ToastUtil
import com.braveren.base.util.launchDoOnMainThread
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMTokenResultListener
import app.common.PhoneMasker
import app.core.MainApplication
import app.push.PopupType
import app.push.UmengPushHelper
import login.auth.AuthPageView
import json.JsonUtilHolder
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import com.dalderen.lib_yyt_commonRes.bean.event.ShowRobotIconEvent

/**
 * Registers itself as a LogBroadcaster listener when built and unregisters in onCleared, so tags
 * reach onLog only while the view model is alive.
 */
class LoginViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModelMVI<LoginUiState>(LoginUiState()),LogBroadcaster.LogListener {
    /**
     * Created once by ensureUmVerifyHelper if still null, then replaced by initVerifyHelper with
     * an instance built from the application context; both use the same tokenResultListener.
     */
    private var umVerifyHelper: UMVerifyHelper? = null
    /**
     * Built once by ensureUmVerifyHelper, which needs an Activity context; its listeners are
     * released when a carrier token succeeds or fails.
     */
    private var authPageHelper: AuthPageView? = null
    private var privacyChecked: Boolean=false
    /**
     * Set true by teacherRoleStateUpdate. While true, voice-code logins run as a bind flow with
     * agreement forced on, and the bind voice-code tag is accepted.
     */
    private var pendingBind: Boolean=false
    /**
     * If set, checkVersion is called on it right after the user agrees to the privacy terms.
     */
    var captchaInfo: BaseDialogFragment? = null
    private var timer: Timer? = null
    private var timerTask: CountdownTask? = null
    /**
     * Read from the saved-state key "id", or empty if absent; sent with every code login.
     */
    private val initialPhone: String by lazy { savedStateHandle.get<String>("id") ?: "" }
    /**
     * Start value for each CountdownTask. A task counts 60 down to 1, one second apart, and on the
     * next tick restores the button texts.
     */
    private val countdownSeconds = 60
    /**
     * Empty until a login answered with status 3008 stores one; it is then sent with code logins
     * and with send-code requests.
     */
    private var dualVerificationToken:String=""
    private val codeMessage: String by lazy { StringResUtil.getString2(R.string.get_code_message) }
    private val codeMessageAlt: String by lazy { StringResUtil.getString2(R.string.get_code_message_2) }
    /**
     * Replaced in the one-click branch of doLoginAction, and called by login when the WeChat code
     * gets status 600.
     */
    private var onBindAccount: (String) -> Unit = {
    }
    /**
     * Overwritten with toRebindBaby on every doLoginAction; handleLoginData calls it when user
     * info returns status 3600.
     */
    var onSuccessCallback:() -> Unit = {}
    /**
     * Set by showCaptchaLogin or showCaptchaBind before the captcha dialog opens, so the dialog's
     * reply matches the first branch of onLog.
     */
    var callbackTag: String=""
    /**
     * Lazy, so both UMVerifyHelper.getInstance calls get the same listener object.
     */
    private val tokenResultListener: UMTokenResultListener by lazy { createTokenResultListener() }
    var isFirstLoad: Boolean = true
        private set

    init {
        LogBroadcaster.addListener(this) // 注册监听器
    }

    fun setPhone(phone: String) {
        _uiState.update { it.copy(phoneNumber = phone) }
    }

    // 设置短信验证码
    fun setCode(code: String) {
        _uiState.update { it.copy(verifyDialogCode = code) }
    }

    // 设置密码
    fun setPassword(password: String) {
        _uiState.update { it.copy(password = password) }
    }
    //验证码回调，
    fun setVerificationCode(code: String) {
        _uiState.update { it.copy(code = code) }
    }
    /**
     * isChecked false records the agreement, starts the SDKs and the one-key flow; in either case
     * showAppUseDialog becomes isChecked.
     */
    fun startOneClickLogin(isChecked: Boolean,context: Context) =
        launchDoOnMainThread({
            agreePrivacyLauncher(isChecked, context)
        })

    // 显示/隐藏验证码弹窗
    fun resetUiState(show: Boolean = true) {
        // Hiding the dialog also stops any countdown so it can't overwrite the restored text; the
        // entered code is cleared both ways.
        if (!show) cancelTimers()
        _uiState.update { it.copy(showLoginVerifyDialog = show, verifyDialogCode = "", verifyDialogSendCodeText = codeMessageAlt) }
    }

    // 切换一键登录协议开关
    fun toggleAgreement() {
        _uiState.update { it.copy(oneLoginMode = !it.oneLoginMode) }
    }

    // 切换 isPassword 状态
    fun toggleSelected() {
        _uiState.update { it.copy(isPassword = !it.isPassword) }
    }

    //直接设置是否是密码登录
    fun setSelectedFlag(isPassword: Boolean) {
        _uiState.update { it.copy(isPassword = isPassword) }
    }

    // 切换 selected 状态
    fun toggleAutoLogin() {
        // selected is the protocol-agreement flag; startVoiceCodeLogin passes it on as
        // agreementState when no bind is pending.
        _uiState.update { it.copy(selected = !it.selected) }
    }

    // 启动计时器：每秒执行一次计时任务
    private fun startTimer() {
        // A fresh Timer per call; no delay and a 1000 ms period, so the first tick shows the full
        // 60 at once.
        timer = Timer()
        // 创建一个新的计时任务并调度
        timerTask = CountdownTask().also { timer?.schedule(it, 0, 1000) }
    }

    /**
     * Inner so it can reach _uiState and cancelTimers. run fires on the Timer thread and hands
     * tick to the main thread.
     */
    inner class CountdownTask : TimerTask() {
        private var remainingSeconds = countdownSeconds
        override fun run() {
            this@LoginViewModel.launchDoOnMainThread({ tick() })
        }

        /** Shows the seconds left on both send-code buttons; once they are up, restores the texts and stops. */
        private fun tick() {
            if (remainingSeconds <= 0) {
                _uiState.update { it.copy(sendCodeText = codeMessage, verifyDialogSendCodeText = codeMessageAlt) }
                cancelTimers()
            } else {
                val format = StringResUtil.getFormattedString(R.string.format_wait_get_code, remainingSeconds)
                _uiState.update { it.copy(sendCodeText = format, verifyDialogSendCodeText = format) }
            }
            // Decrement comes after the display. Trace: ticks show 60, 59, …, 1, then the 61st
            // tick sees 0, restores both texts and cancels.
            remainingSeconds--
        }
    }


    // 直接将登录数据写入持久化并更新全局用户信息
    private suspend fun handleLoginData(result: LoginData, renew: Boolean) {
        val status = result.status
        if (status == 200) {
            val data = result.data
            // The token is written both under the "token" key and through saveToken, and mirrored
            // into appBean.
            SpUtils.putValue("token", data.token)
            SpUtils.setCustomerId(data.userId)
            SpUtils.saveToken(data.token)
            val store = JsonUtilHolder.getStore()
            store.putBoolean("is_set_pwd", data.needSetPwd())
            val appBean = MainApplication.getInstance().appBean
            appBean.user_id = data.userId
            appBean.token = data.token
            // The alias is set after user_id and token are stored in appBean.
            UmengPushHelper.setUserAlias()
            // With status 3600 the login stops before a school is chosen or IsLogin is set, the
            // loading dialog is cancelled, and the callback from the latest doLoginAction runs.
            val userInfo = ApiClient.getUserInfoMsg(0)
            if (userInfo.status == 3600) {
                changeLoadState(LoadState.Fail())
                LogBroadcaster.dispatchLog("event_common_voice_code_loading_cancel","")
                onSuccessCallback()
                return
            }
            // Picks the first school in the list; with an empty list, first() throws and the login
            // flags below are not set.
            UserInfoStore.selectSchool(userInfo,userInfo.data.schoolList.first())

            SpUtils.putValue("IsLogin", true)
            CommonUtils.setLoggedIn(true)
            changeLoadState(LoadState.Success())
            LogBroadcaster.dispatchLog("event_common_voice_code_close","")
            // Sets shouldNavigateMain, which is what the screen watches to go on.
            resetLoadingState() // 触发跳转
        } else if (status == 3008) {
            // 双重验证（如提示需要输入验证码）
            changeLoadState(LoadState.Fail())
            LogBroadcaster.dispatchLog("event_common_voice_code_loading_cancel","")
            // Only a renewing call keeps the dual-verification token, masks the phone and shows
            // the verify dialog. handleLoginToken passes false, so a token login only records the
            // failure.
            if (renew) {
                dualVerificationToken=result.data.dualVerificationToken
                // Masking reads phoneNumber, so the phone must already be in state, as
                // doLoginAction's validatePhone ensures.
                hidePhoneNumber()
                resetUiState(true)
            }
        }else if (status == -1 ){
            changeLoadState(LoadState.Fail())
            LogBroadcaster.dispatchLog("event_common_voice_code_loading_cancel","")
        }
    }

    // 将手机号打码后写入 phoneNumberHide
    fun hidePhoneNumber() {
        _uiState.update { it.copy(phoneNumberHide = PhoneMasker.maskPhone(it.phoneNumber)) }
    }

    /**
     * Runs teacherRoleStateUpdate off the main thread; this also turns on pendingBind.
     */
    fun prepareLoginState() = launchDoOnMainThread({
        withContext(Dispatchers.Default){
            teacherRoleStateUpdate()
        }
    })

    /**
     * Runs doLoginAction on Dispatchers.Default. A thrown error marks the load failed and closes
     * the voice-code loading dialog through onCodeLoadingCancel.
     */
    fun launchBindFlow(
        isBind:Boolean = false,
        isOneLoginBtn:Boolean = false,
        code: String,
        agreementState: Boolean,
        toBindBaby: (String, String) -> Unit,
        toRebindBaby: () -> Unit,
        toMainTeacher: () -> Unit,
        toMainParent: () -> Unit,
        toBindAccount: (String) -> Unit
    ) = launchDoOnMainThread({
        withContext(Dispatchers.Default){
            doLoginAction(toRebindBaby, isBind, isOneLoginBtn, toBindAccount, agreementState, code)
        }
    }, { onCodeLoadingCancel(it) })

    private fun onCodeLoadingCancel(error: Throwable) {
        changeLoadState(LoadState.Fail())
        LogBroadcaster.dispatchLog("event_common_voice_code_loading_cancel","")
    }

    /**
     * Shows Loading, waits 500 ms, exchanges the carrier token for login data, hands it to
     * handleLoginData with renew false, then sets Success.
     */
    suspend fun handleLoginToken(token: String) {
        withContext(Dispatchers.Default) {
            changeLoadState(LoadState.Loading())
            delay(500)
            val isTeacher = uiState.value.isTeacher
            val loginData = ApiClient.getAccountCode(token, isTeacher)
            handleLoginData(loginData, false)
            changeLoadState(LoadState.Success())
        }
    }

    /**
     * isHttps reaches wechatLoginAction as its agreement flag; doLoginAction passes its selected
     * value here.
     */
    suspend fun refreshLoadingState(isHttps: Boolean){
        withContext(Dispatchers.Default){
            wechatLoginAction(isHttps)
        }
    }

    override fun onCleared() {
        super.onCleared()
        cancelTimers()
        LogBroadcaster.removeListener(this)
    }

    /**
     * The role is stored before startAuthFlow, since loadUserState reads it back from SpUtils.
     */
    fun startParentLogin(context:Context) = launchDoOnMainThread({
        SpUtils.putValue("CommonUserType", "YYTParentRole")
        startAuthFlow(context)
    })

    fun startTeacherLogin(context:Context) = launchDoOnMainThread({
        SpUtils.putValue("CommonUserType", "YYTTeacherRole")
        startAuthFlow(context)
    })

    /**
     * Order matters: ensureUmVerifyHelper builds the auth page, and initVerifyHelper then shows it
     * and requests the token.
     */
    fun startLoginFlow(context: Context) = launchDoOnMainThread({
        privacyChecked=true
        ensureUmVerifyHelper(context)
        initVerifyHelper(context)
    })

    /**
     * A bind always counts as agreed (agreementState true), uses code login, and ignores the
     * account-choice callback.
     */
    fun startBindFlow(
        code: String,
        toBindBaby: (String, String) -> Unit,
        toRebindBaby: () -> Unit,
        toMainTeacher: () -> Unit,
        toMainParent: () -> Unit
    ) {
        launchBindFlow(
            true, false, code, true,
            toBindBaby,
            toRebindBaby,
            toMainTeacher,
            toMainParent
        ) { }
    }

    /**
     * Passes the current onSuccessCallback as toRebindBaby, so doLoginAction sets it to itself.
     * With no pending bind, agreement comes from selected.
     */
    fun startVoiceCodeLogin(code: String){
        launchBindFlow(
            pendingBind,
            false,
            code,
            if (pendingBind) true else _uiState.value.selected,
            { phone, cust -> },
            onSuccessCallback,
            {  },
            {  }
        ) {  }
    }

    /**
     * Loads the stored role on Dispatchers.IO; a thrown error only marks the load failed.
     */
    fun startAuthFlow(context: Context) = launchDoOnMainThread({
        withContext(Dispatchers.IO) {
            loadUserState()
        }
    }, { onRequestFailed(it) })
    private fun onRequestFailed(error: Throwable) {
        changeLoadState(LoadState.Fail())
    }

    /**
     * withContext waits for its child async, so this returns only after delayedSuccessState ends,
     * about 2 s later; the result is that finished Deferred. The token request uses a 5000 ms
     * timeout and answers through tokenResultListener.
     */
    private suspend fun initVerifyHelper(context: Context) = withContext(Dispatchers.Default) {
        umVerifyHelper = UMVerifyHelper.getInstance(
            context.applicationContext,
            tokenResultListener
        )
        umVerifyHelper?.setAuthPageUseDayLight(false)
        authPageHelper?.show()
        //启一键登录取号
        umVerifyHelper?.getLoginToken(context, 5000)
        async(Dispatchers.Default) {
            delayedSuccessState()
        }
    }
    // 开始登录时校验手机号并显示验证码弹窗
    fun showCaptchaLogin() {
        validatePhone() ?: return
        callbackTag="event_common_captcha_dialog_callback"
        LogBroadcaster.dispatchLog("event_common_show_captcha_dialog",callbackTag)
    }

    fun showCaptchaBind() {
        validatePhone() ?: return
        callbackTag="event_common_captcha_dialog_callback_bind"
        LogBroadcaster.dispatchLog("event_common_show_captcha_dialog",callbackTag)
    }

    /**
     * updateRole swaps the stored and shown role between teacher and parent.
     */
    fun loadInitialData() = launchDoOnMainThread({
        withContext(Dispatchers.Default){
            updateRole()
        }
    })

    /**
     * Exchanges the WeChat auth code on Dispatchers.Default; a thrown error marks the load failed.
     */
    fun handleWechatLogin(code: String) = launchDoOnMainThread({
        withContext(Dispatchers.Default) {
            login(code)
        }
    }, { onVerifyFailed(it) })

    private fun onVerifyFailed(error: Throwable) {
        changeLoadState(LoadState.Fail())
    }

    /**
     * SDK callbacks are moved to the main thread. Only the success path has an error handler,
     * which marks the load failed.
     */
    fun createTokenResultListener(): UMTokenResultListener {
        return object : UMTokenResultListener {
            override fun onTokenSuccess(data: String) {
                launchDoOnMainThread({
                    onAuthToken(data)
                }, { onVerifyFailed(it) })
            }
            override fun onTokenFailed(data: String) {
                launchDoOnMainThread({
                    onAuthTokenFailed(data)
                })
            }
        }
    }
    /**
     * Both are cancelled and cleared, so the next startTimer starts a fresh count.
     */
    fun cancelTimers() {
        timer?.cancel()
        timerTask?.cancel()
        timer = null
        timerTask = null
    }
    fun resetLoadingState() = launchDoOnMainThread({
        _uiState.update { it.copy(shouldNavigateMain = true) }
    })

    private fun startCaptchaVerify(captchaVerification: String) = launchDoOnMainThread({
        // The phone is checked again because it may have changed after the captcha dialog opened;
        // a bad phone shows a toast and sends nothing.
        val phone = validatePhone()?:return@launchDoOnMainThread
        withContext(Dispatchers.IO) {
            sendCaptcha(phone, captchaVerification)
        }
    })

    // 独立出来的手机号校验：空与格式校验
    private fun validatePhone(): String? {
        val phone = _uiState.value.phoneNumber
        if (phone.isEmpty()) {
            ToastUtil.showLongToast(StringResUtil.getString2(R.string.tip_please_input_phone))
            return null
        }
        if (!StringUtils.isPhoneNumber(phone)) {
            ToastUtil.showLongToast(StringResUtil.getString2(R.string.tip_please_input_phone_right))
            return null
        }
        return phone
    }

    override fun onLog(tag: String, data: String) {
        // callbackTag is tested first, so a captcha reply under the login or bind tag always goes
        // to startCaptchaVerify.
        when(tag){
            callbackTag ->{
                startCaptchaVerify(data)
            }
            "event_login_wechat_result" ->{
                handleWechatLogin(data)
            }
            "event_common_voice_code_callback_login" ->{
                startVoiceCodeLogin(data)
            }
            "event_common_voice_code_callback_bind" ->{
                // Ignored unless a bind is pending, so a stray bind reply can't start a login.
                if (pendingBind) startVoiceCodeLogin(data)
            }
            "event_common_voice_code_start_timer" ->{
                startTimer()
            }
        }
    }
    private suspend fun ensureUmVerifyHelper(context: Context) = withContext(Dispatchers.Default) {
        // 检查引用是否为空
        if (umVerifyHelper == null) {
            umVerifyHelper = UMVerifyHelper.getInstance(context, tokenResultListener)
        }

        if (authPageHelper == null) {
            // Casts context to Activity; any other Context throws here.
            authPageHelper = AuthPageView.create(
                PopupType.FULL_PORT_PRIVACY_XML,
                context as Activity,
                umVerifyHelper
            )
        }
        // Runs on every call, so the auth page follows the current role even when the helpers
        // already exist.
        authPageHelper?.setEnabled(uiState.value.isTeacher)
    }

    /** Reads the stored role; with none stored yet, the user is asked to choose one first. */
    private suspend fun teacherRoleStateUpdate() {
        pendingBind = true
        val userType = SpUtils.getValue("CommonUserType", "") as String
        // Any stored value other than the teacher string, empty included, counts as parent; empty
        // also shows the role chooser.
        val isTeacher = "YYTTeacherRole" == userType
        _uiState.update {
            it.copy(
                loadState = LoadState.Success(),
                isTeacher = isTeacher,
                showChooseType = userType.isEmpty()
            )
        }
    }

    /** After a role was chosen: the login form of that role. */
    private fun loadUserState() {
        // Teachers land on the password form and parents on the code form.
        val isTeacher = "YYTTeacherRole" == SpUtils.getValue("CommonUserType", "") as String
        _uiState.update {
            it.copy(
                loadState = LoadState.Success(),
                isTeacher = isTeacher,
                isPassword = isTeacher,
                showChooseType = false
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
        onSuccessCallback = toRebindBaby
        val isTeacher: Boolean = uiState.value.isTeacher

        /** One-click login without binding: keep the bind callback and verify again */
        if (!isBind && isOneLoginBtn) {
            onBindAccount = toBindAccount
            // No phone or code checks here; the agreement flag decides whether a WeChat request is
            // sent.
            refreshLoadingState(selected)
            return
        }

        /** 验证手机号码 */
        val phone = withContext(Dispatchers.Main) { validatePhone() }

        /** Phone number is prohibited to be empty */
        if (phone == null) {
            return
        }

        // Bind flows always use a code. Example: isPassword true with isBind true gives
        // usePassword false, so loginWithCode runs.
        val usePassword: Boolean = uiState.value.isPassword && !isBind
        // An open verify dialog means code holds the dialog's SMS code, so the code path is taken
        // even in password mode.
        val isShowLoginVerifyDialog: Boolean = uiState.value.showLoginVerifyDialog

        /**Verification code/password is forbidden to be empty */
        if (code.isEmpty()) {
            withContext(Dispatchers.Main) {
                if (usePassword && !isShowLoginVerifyDialog) {
                    ToastUtil.showLongToast(StringResUtil.getString2(R.string.tip_please_input_password))
                } else {
                    ToastUtil.showLongToast(StringResUtil.getString2(R.string.tip_please_input_code))
                }
            }
            return
        }

        /** Agreement must be agreed */
        if (!selected) {
            withContext(Dispatchers.Main) {
                ToastUtil.showLongToast(StringResUtil.getString2(R.string.tip_please_select_protocol))
            }
            return
        }

        /** Enable the loading animation */
        changeLoadState(LoadState.Loading())

        /**Save mobile phone */
        SpUtils.putValue("phone", phone)

        val loginResult =
            if (usePassword && !isShowLoginVerifyDialog) {
                /** 密码登录 */
                ApiClient.authLogin(phone, code, isTeacher)
            } else {
                /** 验证码登录 */
                ApiClient.loginWithCode(phone, code, initialPhone, dualVerificationToken, isTeacher)
            }

        // Only a password login answered with 3008 keeps the token and opens the verify dialog;
        // the code typed there then logs in through loginWithCode with that token.
        handleLoginData(loginResult, usePassword)
    }

    /** WeChat authorization login */
    private suspend fun wechatLoginAction(
        selected: Boolean,
    ) {
        // Without agreement only a toast is shown; no request is built.
        if (selected) {
            /**Enable loading animation */
            changeLoadState(LoadState.Loading())

            val request = SendAuth.Req()
            request.scope = "snsapi_userinfo"
            request.state = "wechat_sdk_login"
            val wxApi: IWXAPI? = MainApplication.getInstance().wxApi
            // With no wxApi the request is skipped, but loading still ends with Success.
            if (wxApi != null) {
                wxApi.sendReq(request)
            }
            /** Enable closing loading animation */
            changeLoadState(LoadState.Success())

        } else {
            withContext(Dispatchers.Main) {
                ToastUtil.showLongToast(StringResUtil.getString2(R.string.tip_please_select_protocol))
            }
        }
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
        // Runs agreePrivacyAction inside this scope, so its async child finishes before
        // agreePrivacyLauncher returns.
        agreePrivacyAction(isShow, context)
    }

    private suspend fun CoroutineScope.agreePrivacyAction(
        isShow: Boolean,
        context: Context,
    ) {
        if (!isShow) {
            // The agreement is stored and the SDKs initialised before the one-key helpers are
            // built in loadHomeAfterAgreeAction.
            SpUtils.putYytBoolean("IsAgreeUse", true)
            MainApplication.getInstance().initSdks()
            EventBus.getDefault().post(ShowRobotIconEvent())
            captchaInfo?.checkVersion()
            async {
                loadHomeAfterAgreeAction(context)
            }
        }
        _uiState.update { it.copy(showAppUseDialog = isShow) }
    }

    private suspend fun loadHomeAfterAgreeAction(
        context: Context,
    ): Deferred<Unit> {
        // Builds the helpers and auth page first, then shows it and requests the token; returns
        // initVerifyHelper's finished Deferred.
        ensureUmVerifyHelper(context)
        return initVerifyHelper(context)
    }

    /*变换角色*/
    private fun updateRole() {
        // Stores the opposite role. Example: a teacher becomes a parent, and isTeacher and
        // isPassword both turn false.
        if (uiState.value.isTeacher) {
            SpUtil.putValue("CommonUserType", "YYTParentRole")
        } else {
            SpUtil.putValue("CommonUserType", "YYTTeacherRole")
        }

        val isTeacher = !uiState.value.isTeacher
        _uiState.update {
            it.copy(
                isTeacher = isTeacher,
                isPassword = isTeacher
            )
        }
    }

    /*登录*/
    private suspend fun login(code: String) {
        changeLoadState(LoadState.Loading())
        val isTeacher = uiState.value.isTeacher
        val loginByMobile = ApiClient.getAgreementCode(code, isTeacher)
        // Status 600 skips handleLoginData and passes thdId to onBindAccount, which must be
        // assigned before login runs.
        if (loginByMobile.status == 600) {
            withContext(Dispatchers.Main) {
                onBindAccount(loginByMobile.data.thdId)
            }
        } else {
            handleLoginData(loginByMobile, false)
        }

        // Runs on both branches, so loading ends as Success whether the code went to binding or to
        // handleLoginData.
        changeLoadState(LoadState.Success())
    }

    /** One-key login: the carrier's token logs in. */
    private suspend fun onAuthToken(data: String) {
        val result = JSONObject(data)
        // Only a result whose code equals "600000" goes on to login; any other code leaves state
        // unchanged.
        if ("600000" == result.optString("code")) {
            authPageHelper?.releaseListeners()
            handleLoginToken(result.optString("token"))
        }
    }

    /** One-key login is not to be had: the page closes and the other ways stay. */
    private fun onAuthTokenFailed(data: String) {
        // Releases the auth-page listeners and ends loading, so the other login ways stay usable.
        authPageHelper?.releaseListeners()
        changeLoadState(LoadState.Success())
    }

    /*登录-发送验证码*/
    private suspend fun sendCaptcha(mobile: String, captchaVerification: String) {
        // The result of the send call is not checked; the countdown starts once the call returns
        // without throwing.
        ApiClient.loginByMobile(
            mobile,
            dualVerificationToken,
            uiState.value.isTeacher,
            captchaVerification
        )
        startTimer()
    }

}
