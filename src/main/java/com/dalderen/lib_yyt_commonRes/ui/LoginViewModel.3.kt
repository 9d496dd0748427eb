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
import com.dalderen.lib_yyt_commonRes.utils.SpUtils
import com.dalderen.lib_yyt_commonRes.utils.StringUtils
import com.dalderen.lib_yyt_commonRes.utils.UserInfoStore
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient
import com.braveren.base.util.StringResUtil
import com.braveren.base.util.ToastUtil
import com.braveren.base.util.launchDoOnMainThread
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Receives broadcast events through LogBroadcaster. It registers itself in init and unregisters in
 * onCleared, so it only gets events while the ViewModel is alive.
 */
class LoginViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModelMVI<LoginUiState>(LoginUiState()),LogBroadcaster.LogListener {
    private var umVerifyHelper: UMVerifyHelper? = null
    private var authPageHelper: AuthPageView? = null
    private var privacyChecked: Boolean=false
    private var pendingBind: Boolean=false
    var captchaInfo: BaseDialogFragment? = null
    private var timer: Timer? = null
    private var timerTask: CountdownTask? = null
    /**
     * Read lazily from the saved state key "id". It falls back to an empty string when the key is
     * absent.
     */
    private val initialPhone: String by lazy { savedStateHandle.get<String>("id") ?: "" }
    private val countdownSeconds = 60
    private var dualVerificationToken:String=""
    private val codeMessage: String by lazy { StringResUtil.getString2(R.string.get_code_message) }
    private val codeMessageAlt: String by lazy { StringResUtil.getString2(R.string.get_code_message_2) }
    private var onBindAccount: (String) -> Unit = {
    }
    var onSuccessCallback:() -> Unit = {}
    var callbackTag: String=""
    /**
     * Lazy, so ensureUmVerifyHelper and initVerifyHelper both hand the same listener instance to
     * UMVerifyHelper.getInstance.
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
    fun startOneClickLogin(isChecked: Boolean,mActivity: Context) =
        launchDoOnMainThread({
            AgreePrivacyLauncher(
                isChecked,
                this@LoginViewModel,
                mActivity
            )
        })

    // 显示/隐藏验证码弹窗
    fun resetUiState(show: Boolean = true) {
        // Hiding the dialog also stops the countdown. Either way the typed code and the
        // send-button text are reset.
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
        _uiState.update { it.copy(selected = !it.selected) }
    }

    // 启动计时器：每秒执行一次计时任务
    private fun startTimer() {
        timer = Timer()
        // 创建一个新的计时任务并调度
        timerTask = CountdownTask().also { timer?.schedule(it, 0, 1000) }
    }

    inner class CountdownTask : TimerTask() {
        private var remainingSeconds = countdownSeconds
        override fun run() {
            // run() executes on the Timer's own thread, so the work is posted to the main thread.
            this@LoginViewModel.launchDoOnMainThread({ CountdownJob(this@CountdownTask, this@LoginViewModel) })
        }
    }


    // 直接将登录数据写入持久化并更新全局用户信息
    private suspend fun handleLoginData(result: LoginData, renew: Boolean) {
        val st = result.status
        // Only 200, 3008 and -1 are handled. Any other status leaves the load state and UI
        // untouched.
        if (st == 200) {
            val data = result.data
            SpUtils.putValue("token", data.token)
            SpUtils.setCustomerId(data.userId)
            SpUtils.saveToken(data.token)
            val sp = JsonUtilHolder.getStore()
            sp.putBoolean("is_set_pwd", data.needSetPwd())
            val appBean = MainApplication.getInstance().appBean
            appBean.user_id = data.userId
            appBean.token = data.token
            UmengPushHelper.setUserAlias()
            val resp = ApiClient.getUserInfoMsg(0)
            // On 3600 the load is marked failed, yet onSuccessCallback still runs. It returns
            // before IsLogin and the login state are set.
            if (resp.status == 3600) {
                changeLoadState(LoadState.Fail())
                LogBroadcaster.dispatchLog("event_common_voice_code_loading_cancel","")
                onSuccessCallback()
                return
            }
            // first() throws NoSuchElementException when schoolList is empty, so at least one
            // school is required here.
            UserInfoStore.selectSchool(resp,resp.data.schoolList.first())

            SpUtils.putValue("IsLogin", true)
            CommonUtils.setLoggedIn(true)
            changeLoadState(LoadState.Success())
            LogBroadcaster.dispatchLog("event_common_voice_code_close","")
            // Sets shouldNavigateMain, which the UI observes to move to the main screen.
            resetLoadingState() // 触发跳转
        } else if (st == 3008) {
            // 双重验证（如提示需要输入验证码）
            changeLoadState(LoadState.Fail())
            LogBroadcaster.dispatchLog("event_common_voice_code_loading_cancel","")
            // Only a renewing call keeps the dual-verification token, masks the phone and closes
            // the verify dialog. handleLoginToken passes false, so a token login only records the
            // failure.
            if (renew) {
                dualVerificationToken=result.data.dualVerificationToken
                hidePhoneNumber()
                resetUiState(false)
            }
        }else if (st == -1 ){
            changeLoadState(LoadState.Fail())
            LogBroadcaster.dispatchLog("event_common_voice_code_loading_cancel","")
        }
    }

    // 将手机号打码后写入 phoneNumberHide
    fun hidePhoneNumber() {
        _uiState.update { it.copy(phoneNumberHide = PhoneMasker.hidePhoneNum4(it.phoneNumber)) }
    }

    fun prepareLoginState() = launchDoOnMainThread({
        withContext(Dispatchers.Default){
            TeacherRoleStateUpdate(this@LoginViewModel)
        }
    })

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
            DoLoginAction(this@LoginViewModel,toRebindBaby,isBind,isOneLoginBtn,toBindAccount, agreementState, code)
        }
    }, { onCodeLoadingCancel(it) })

    private fun onCodeLoadingCancel(it: Throwable) {
        changeLoadState(LoadState.Fail())
        LogBroadcaster.dispatchLog("event_common_voice_code_loading_cancel","")
    }

    suspend fun handleLoginToken(token: String) {
        withContext(Dispatchers.Default) {
            changeLoadState(LoadState.Loading())
            // Loading is shown for at least 500 ms before the request starts.
            delay(500)
            val role = uiState.value.isTeacher
            val loginData = ApiClient.getAgreementCode(token, role)
            handleLoginData(loginData, false)
            // Success is set after handleLoginData returns, whatever status it handled.
            changeLoadState(LoadState.Success())
        }
    }

    suspend fun refreshLoadingState(isHttps: Boolean){
        withContext(Dispatchers.Default){
            WechatLoginAction(isHttps,this@LoginViewModel)
        }
    }

    override fun onCleared() {
        super.onCleared()
        LogBroadcaster.removeListener(this)
    }

    fun startParentLogin(mActivity:Context) = launchDoOnMainThread({
        SpUtils.putValue("CommonUserType", "YYTParentRole")
        startAuthFlow(mActivity)
    })

    fun startTeacherLogin(mActivity:Context) = launchDoOnMainThread({
        SpUtils.putValue("CommonUserType", "YYTTeacherRole")
        startAuthFlow(mActivity)
    })

    fun startLoginFlow(mActivity: Context) = launchDoOnMainThread({
        privacyChecked=true
        ensureUmVerifyHelper(mActivity)
        initVerifyHelper(mActivity)
    })

    fun startBindFlow(
        code: String,
        toBindBaby: (String, String) -> Unit,
        toRebindBaby: () -> Unit,
        toMainTeacher: () -> Unit,
        toMainParent: () -> Unit
    ) {
        // Binding always counts the agreement as accepted and ignores the bind-account callback.
        launchBindFlow(
            true, false, code, true,
            toBindBaby,
            toRebindBaby,
            toMainTeacher,
            toMainParent
        ) { }
    }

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

    fun startAuthFlow(mActivity: Context) = launchDoOnMainThread({
        withContext(Dispatchers.IO) {
            LoadUserStateJob(this@LoginViewModel, mActivity)
        }
    }, { onRequestFailed(it) })
    private fun onRequestFailed(it: Throwable) {
        changeLoadState(LoadState.Fail())
    }

    /**
     * getInstance is called again with the application context, replacing any helper set in
     * ensureUmVerifyHelper. The token request times out after 5000 ms.
     */
    private suspend fun initVerifyHelper(mActivity: Context) = withContext(Dispatchers.Default) {
        umVerifyHelper = UMVerifyHelper.getInstance(
            mActivity.applicationContext,
            tokenResultListener
        )
        umVerifyHelper?.setAuthPageUseDayLight(false)
        authPageHelper?.show()
        //启一键登录取号
        umVerifyHelper?.getLoginToken(mActivity, 5000)
        // This child of the withContext scope must finish before initVerifyHelper returns.
        async(Dispatchers.Default) {
            DelayedSuccessState(this@LoginViewModel)
        }
    }
    // 开始登录时校验手机号并显示验证码弹窗
    fun showCaptchaLogin() {
        // An empty or malformed number shows a toast and nothing is dispatched.
        validatePhone() ?: return
        // callbackTag is set before dispatching, so the captcha reply carrying this tag reaches
        // startCaptchaVerify in onLog.
        callbackTag="event_common_captcha_dialog_callback"
        LogBroadcaster.dispatchLog("event_common_show_captcha_dialog",callbackTag)
    }

    fun showCaptchaBind() {
        validatePhone() ?: return
        callbackTag="event_common_captcha_dialog_callback_bind"
        LogBroadcaster.dispatchLog("event_common_show_captcha_dialog",callbackTag)
    }

    fun loadInitialData() = launchDoOnMainThread({
        withContext(Dispatchers.Default){
            UpdateRoleCoroutine(this@LoginViewModel)
        }
    })

    fun handleWechatLogin(code: String) = launchDoOnMainThread({
        withContext(Dispatchers.Default) {
            LoginCoroutine(this@LoginViewModel,code)
        }
    }, { onVerifyFailed(it) })

    private fun onVerifyFailed(it: Throwable) {
        changeLoadState(LoadState.Fail())
    }

    fun createTokenResultListener(): UMTokenResultListener {
        return object : UMTokenResultListener {
            override fun onTokenSuccess(data: String) {
                launchDoOnMainThread({
                    DispatchAuthResultJob(data,this@LoginViewModel)
                }, { onVerifyFailed(it) })
            }
            override fun onTokenFailed(data: String) {
                launchDoOnMainThread({
                    DispatchTokenResultJob(this@LoginViewModel,data)
                })
            }
        }
    }
    /**
     * Both are nulled so the next startTimer creates a new Timer and task.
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
        // The phone is validated again when the captcha result arrives. An invalid number stops
        // the code from being sent.
        val phone = validatePhone()?:return@launchDoOnMainThread
        withContext(Dispatchers.IO) {
            SendCaptchaCoroutine(phone,this@LoginViewModel,captchaVerification)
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
        when(tag){
            // callbackTag is checked first and holds whichever captcha tag was set last, so login
            // and bind captcha replies share one path.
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
                // Bind voice codes are ignored unless a bind is pending.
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

        // The auth page is created once and reused. context must be an Activity, or the cast
        // throws ClassCastException.
        if (authPageHelper == null) {
            authPageHelper = AuthPageView.create(
                PopupType.FULL_PORT_PRIVACY_XML,
                context as Activity,
                umVerifyHelper
            )
        }
        // Runs on every call, so the page's enabled state follows the current isTeacher value.
        authPageHelper?.setEnabled(uiState.value.isTeacher)
    }

}
