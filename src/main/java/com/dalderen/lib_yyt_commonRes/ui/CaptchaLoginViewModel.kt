/*
 * Drives a phone-and-SMS-code screen whose state lives in one ui state flow, always changed
 * through copy. On creation it loads the stored phone and role, and registers for common events.
 * showCaptchaDialog dispatches a show-captcha event carrying a tag; a later onLog call with that
 * same tag triggers sendVerificationCode, which calls loginByMobile and starts a one-second
 * countdown on the send button text. validateAndSubmit checks the inputs and calls verifyCode
 * before handing phone and code to the caller; onCleared releases the timer and the listener.
 */
package com.dalderen.lib_yyt_commonRes.ui

import app.core.MainApplication
import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager.CommonEventCallback
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils
import com.dalderen.lib_yyt_commonRes.utils.StringUtils
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient
import com.braveren.base.util.StringResUtil
import com.braveren.base.util.ToastUtil
import com.braveren.base.util.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import java.util.Timer
import java.util.TimerTask

class CaptchaLoginViewModel : BaseViewModelMVI<ForgetPasswordCodeUiState>(
    ForgetPasswordCodeUiState()
), CommonEventCallback {

    private val countdownSeconds = 60
    private val codeMessage by lazy {
        StringResUtil.getString2(R.string.get_code_message)
    }
    /**
     * Set by showCaptchaDialog; onLog only acts on events whose tag equals its current value.
     */
    private var eventTag = ""

    init {
        // Paired with removeListener in onCleared, so the manager stops calling this instance once
        // it is cleared.
        CommonEventManager.addListener(this)

        startLoading()
    }

    private fun onLoadError(error: Throwable) {
        _uiState.update {
            it.copy(
                loadState = LoadState.Fail()
            )
        }
    }

    private fun onUpdateError(error: Throwable) {
        changeLoadState(LoadState.Fail())
    }

    override fun onLog(tag: String, data: String) {
        when (tag) {
            eventTag -> {
                sendVerificationCode(data)
            }
        }
    }

    /**
     * 关闭定时器任务
     */
    fun cancelTimer() {
        // References are set to null so that the next startCountdown builds a fresh Timer and
        // task.
        timer?.cancel()
        timerTask?.cancel()
        timer = null
        timerTask = null
    }

    private var timer: Timer? = null
    private var timerTask: CountdownTask? = null
    inner class CountdownTask : TimerTask() {
        /**
         * Counts down from 60, one tick per second: the first tick shows 60 and the tick at 60
         * seconds shows 0; the tick after that, with the count now below zero, restores the
         * original text and stops the timer.
         */
        private var remainingSeconds = countdownSeconds
        override fun run() {
            // run executes on the timer's thread, so the state change is moved into a coroutine on
            // the main dispatcher.
            this@CaptchaLoginViewModel.launch({
                withContext(Dispatchers.Main) {
                    if (remainingSeconds <= 0) {
                        _uiState.update {
                            it.copy(
                                sendCodeText = codeMessage
                            )
                        }
                        cancelTimer()
                    } else {
                        val format = StringResUtil.getFormattedString(R.string.format_wait_get_code, remainingSeconds)
                        _uiState.update {
                            it.copy(sendCodeText = format)
                        }
                    }

                    // Decremented after display, which is why the first tick shows the full 60.
                    remainingSeconds--
                }
            })
        }
    }


    fun startLoading() = launch(
        {
            _uiState.update { it.copy(loadState = LoadState.Loading()) }
            withContext(Dispatchers.IO) {
                val mobilePhone = MainApplication.getInstance().appBean.mobile_phone
                // The phone field is editable only when the stored number is empty; a stored
                // number is shown read-only.
                _uiState.update {
                    it.copy(
                        loadState = LoadState.Success(),
                        isTeacher = !CommonUtils.isParentRole(),
                        editPhoneEnable = mobilePhone!!.isEmpty(),
                        phoneNumber = mobilePhone
                    )
                }
            }
        },
        { onLoadError(it) }
    )

    /**
     * 手机号校验
     */
    private fun validatePhone(): String? {
        // Only checks for emptiness; the format check happens in validateAndSubmit.
        val phone = uiState.value.phoneNumber

        return if (phone.isEmpty()) {
            ToastUtil.showToast(StringResUtil.getString2(R.string.tip_please_input_phone))
            null
        } else {
            phone
        }
    }

    fun showCaptchaDialog() {
        // validatePhone has already shown the toast, so the dialog is simply not requested.
        validatePhone() ?: return

        // Built from a fixed prefix plus this class name, and sent as the event data so the
        // dialog's reply can be routed back through onLog.
        eventTag = "event_common_captcha_dialog_callback" + CaptchaLoginViewModel::class.java.name

        CommonEventManager.dispatchLog("event_common_show_captcha_dialog", eventTag)
        // 显示验证码弹框
    }

    fun setCode(code: String) {
        _uiState.update { it.copy(code = code) }
    }

    fun setPhone(phone: String) {
        _uiState.update { it.copy(phoneNumber = phone) }
    }

    private fun startCountdown() {
        timer = Timer()
        val task = CountdownTask()
        timerTask = task
        // No initial delay and a 1000 ms period, so the button text changes as soon as the send
        // call returns.
        timer?.schedule(task, 0, 1000)
    }

    fun sendVerificationCode(captchaVerification: String) = launch({
        // Rechecked because the captcha reply may arrive after the phone field has been edited.
        val phone = validatePhone() ?: return@launch

        withContext(Dispatchers.IO) {
            ApiClient.loginByMobile(phone, "", uiState.value.isTeacher, captchaVerification)
            // 验证码发送后开始倒计时
            startCountdown()
        }
    })

    fun validateAndSubmit(toUpdatePassword: (String, String) -> Unit) = launch(
        {
            // Loading is set before validation, and Success is set afterwards on every branch,
            // including when a toast rejects the input.
            changeLoadState(LoadState.Loading())
            val phoneNumber = _uiState.value.phoneNumber
            val code = _uiState.value.code

            // Checked in order: empty phone, then empty code, then phone format; only the first
            // failure is shown.
            if (phoneNumber.isEmpty()) {
                ToastUtil.showToast(StringResUtil.getString2(R.string.tip_please_input_phone))
            } else if (code.isEmpty()) {
                ToastUtil.showToast(StringResUtil.getString2(R.string.tip_please_input_code))
            } else if (!StringUtils.isPhoneNumber(phoneNumber)) {
                ToastUtil.showToast(StringResUtil.getString2(R.string.tip_please_input_phone_right))
            } else {
                ApiClient.verifyCode(phoneNumber, code)
                // Called only after verifyCode returns, so the caller receives the phone and code
                // just as they were sent.
                toUpdatePassword(phoneNumber, code)
            }

            changeLoadState(LoadState.Success())
        },
        { onUpdateError(it) }
    )

    override fun onCleared() {
        super.onCleared()
        cancelTimer()
        CommonEventManager.removeListener(this)
    }

}
