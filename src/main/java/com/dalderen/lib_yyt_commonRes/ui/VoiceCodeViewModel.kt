/*
 * Drives the voice verification-code screen through events from CommonEventManager, registered in
 * init and removed in onCleared. A captcha event sends the SMS request and then starts a 60-second
 * countdown that rewrites sendCodeText every second. A close event runs successCallback on the
 * main thread, and a cancel event marks loading as failed. submitCode sets loading and sends the
 * code on as an event under the callback tag.
 */
package com.dalderen.lib_yyt_commonRes.ui

import androidx.lifecycle.SavedStateHandle
import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient
import com.braveren.base.util.StringResUtil
import com.braveren.base.util.safeLaunch
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class VoiceCodeViewModel(savedStateHandle: SavedStateHandle) : BaseViewModelMVI<VoiceCodeUiState>(VoiceCodeUiState()),
    CommonEventManager.CommonEventCallback {
    /**
     * The timer and its task are kept so stopTimer can cancel both; both are null while no
     * countdown runs.
     */
    private var timer: Timer? = null
    private var countdownTask: Countdown? = null
    private val countdownSeconds = 60
    private val sendAgainText by lazy {
        StringResUtil.getString2(R.string.tip_send_voice_code_again)
    }
    /**
     * Falls back to an empty string when no phone was passed in the saved state.
     */
    private val phone by lazy {
        savedStateHandle.get<String>("phone") ?: ""
    }

    /**
     * The event tag under which submitCode dispatches the entered code.
     */
    val callback by lazy {
        savedStateHandle.get<String>("callback") ?: ""
    }
    private var captchaTag: String = ""
    /**
     * The countdown starts only after the request on the Default dispatcher returns.
     */
    private fun verifyCaptcha(captchaVerification: String) = safeLaunch({
        withContext(Dispatchers.Default) {
            ApiClient.sendSmsCode(phone, "", !CommonUtils.isParentRole(), captchaVerification)
        }
        startTimer()
    })

    /**
     * If dispatching throws, the error handler turns the load state into Fail.
     */
    fun submitCode(code: String) = safeLaunch({
        changeLoadState(LoadState.Loading())
        CommonEventManager.dispatchLog(callback, code)
    }, {
        handleSendError(it)
    })

    /**
     * Set by the screen; invoked on the main thread when the close event arrives.
     */
    var successCallback: () -> Unit = {}

    init {
        CommonEventManager.addListener(this)
    }

    override fun onLog(tag: String, data: String) {
        if (tag == captchaTag) {
            verifyCaptcha(data)
        } else if (tag == "event_common_voice_code_close") {
            safeLaunch({
                withContext(Dispatchers.Main) {
                    successCallback()
                }
            })
        } else if (tag == "event_common_voice_code_loading_cancel") {
            changeLoadState(LoadState.Fail())

        }
    }

    private fun handleSendError(error: Throwable) {
        changeLoadState(LoadState.Fail())
    }

    /**
     * Runs the first tick at once, then one tick every 1000 ms.
     */
    private fun startTimer() {
        timer = Timer()
        val task = Countdown()
        countdownTask = task
        timer?.schedule(task, 0, 1000)
    }

    fun stopTimer() {
        timer?.cancel()
        countdownTask?.cancel()
        timer = null
        countdownTask = null
    }

    override fun onCleared() {
        super.onCleared()
        stopTimer()
        CommonEventManager.removeListener(this)
    }

    fun isCodeSent(): Boolean {
        // True only while the label shows countdown text. For example, the label reads the
        // formatted wait text with 42 seconds left, so the result is true; on the send-again text
        // it is false.
        return uiState.value.sendCodeText != StringResUtil.getString2(R.string.tip_send_voice_code) && uiState.value.sendCodeText != sendAgainText
    }

    fun toggleTodoInfo() {
        _uiState.update { it.copy(showTodoInfo = !it.showTodoInfo) }
    }

    fun verifyEmptyCaptcha() {
        verifyCaptcha("")
    }

    /**
     * Starting at 60, the first 60 ticks show 60 down to 1. On the 61st tick the count is 0, so
     * the label becomes the send-again text and the timer stops.
     */
    inner class Countdown : TimerTask() {
        private var remainingSeconds = countdownSeconds

        /**
         * 定时任务回调函数
         */
        override fun run() {
            safeLaunch({
                withContext(Dispatchers.Main) {
                    if (remainingSeconds <= 0) {
                        _uiState.update { it.copy(sendCodeText = sendAgainText) }
                        stopTimer()
                    } else {
                        val text = StringResUtil.getFormattedString(
                            R.string.format_wait_get_code,
                            remainingSeconds
                        )
                        _uiState.update { it.copy(sendCodeText = text) }
                    }
                    // The count drops on every tick, including the tick that stops the timer.
                    remainingSeconds--
                }
            })
        }

    }
}
