package com.dalderen.lib_yyt_commonRes.ui

import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.utils.SpUtil
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Login, role switch and captcha requests run on the io helper; the bind callback is switched to
 * the main thread.
 */
class LoginViewModel : BaseViewModelMVI<LoginUiState>(LoginUiState()) {


    private lateinit var onBindAccount: (account: String) -> Unit

    /*变换角色*/
    private fun updateRole() {
        io {
            // Stores the role being switched to (the opposite of the current one), then flips
            // isTeacher.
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
    }


    /*登录*/
    private fun login(code: String) {

        io {
            changeLoadState(LoadState.Loading())
            val isTeacher = uiState.value.isTeacher
            val loginByMobile = ApiClient.getAccountCode(code, isTeacher)
            // Status 600 skips handleLogin and passes thdId to onBindAccount, which must be
            // assigned before login runs.
            if (loginByMobile.status == 600) {
                withContext(Dispatchers.Main) {
                    onBindAccount(loginByMobile.data.thdId)
                }
            } else {
                handleLogin(loginByMobile, false)
            }


            // Reached after either branch, so loading ends in both cases.
            changeLoadState(LoadState.Success())
        }
    }



    /*登录-发送验证码*/
    private fun sendCaptcha(mobile: String, captchaVerification: String) {
        io {
            ApiClient.loginByMobile(
                mobile,
                dualVerificationToken,
                uiState.value.isTeacher,
                captchaVerification
            )
            // The timer starts only after loginByMobile returns.
            startTimer()
        }
    }


}
