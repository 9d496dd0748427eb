/*
 * Drives a password form whose mode comes from the "type" navigation argument: "update_password",
 * "set_password" or "forget_password". fetchData runs from init and builds the state from that
 * mode: the old-password field and forget button appear only for update_password, and the title
 * and hint resource IDs depend on the mode. The setters copy typed text into the state. submit
 * checks the required fields in order, then validates with CommonUtils.validatePassword, hashes
 * with Md5Utils.md5, calls the ApiClient endpoint for the mode and runs a navigation callback. The
 * view model joins CommonEventManager in init and leaves it in onCleared, but onLog ignores every
 * event.
 */
package com.dalderen.lib_yyt_commonRes.ui

import android.app.Activity
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.core.MainApplication
import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils
import com.dalderen.lib_yyt_commonRes.utils.Md5Utils
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient
import com.braveren.base.util.StringResUtil
import com.braveren.base.util.ToastUtil
import com.braveren.base.util.vmScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class PasswordViewModel(savedStateHandle: SavedStateHandle) : BaseViewModelMVI<UpdatePasswordUiState>(UpdatePasswordUiState()), CommonEventManager.CommonEventCallback {

    private companion object {
        const val MIN_PASSWORD_LENGTH = 8
    }

    /**
     * A missing key gives "". For type "", the form gets the set_password title with the plain
     * hints, and submit, once the fields are filled, matches no mode and sends nothing.
     */
    private val code: String by lazy { savedStateHandle["code"] ?: "" }
    private val phone: String by lazy { savedStateHandle["phone"] ?: "" }
    private val type: String by lazy { savedStateHandle["type"] ?: "" }

    init {
        CommonEventManager.addListener(this)
        fetchData()
    }

    override fun onLog(tag: String, data: String) {
    }

    /**
     * Makes no network call; it only derives the form layout from the type argument.
     */
    private fun fetchData() = vmScope({
        changeLoadState(LoadState.Loading())
        withContext(Dispatchers.IO) {
            _uiState.update {
                it.copy(
                    loadState = LoadState.Success(),
                    isTeacher = !CommonUtils.isParentRole(),
                    showOldPassword = type == "update_password",
                    showForgetPasswordBtn = type == "update_password",
                    title = StringResUtil.getString(if (type == "update_password") R.string.user_menu_password else R.string.set_password),
                    passwordNewHint = if (type == "set_password") R.string.tip_please_input_password_new_first else R.string.tip_please_input_password_new,
                    passwordNewAgainHint = if (type == "set_password") R.string.tip_please_input_password_new_again_first else R.string.tip_please_input_password_new_again,
                )
            }
        }
    }, { changeLoadState(LoadState.Fail()) })

    override fun onCleared() {
        super.onCleared()
        CommonEventManager.removeListener(this)
    }

    /**
     * Writes passwordNew, which submit checks second and hashes as the new password.
     */
    fun setConfirmPassword(password: String) {
        _uiState.update {
            it.copy(
                passwordNew = password,
            )
        }
    }

    /**
     * Writes passwordNewAgain, which validatePassword receives as its second password.
     */
    fun setNewPassword(password: String) {
        _uiState.update {
            it.copy(
                passwordNewAgain = password,
            )
        }
    }

    fun setOldPassword(password: String) {
        _uiState.update {
            it.copy(
                passwordOld = password,
            )
        }
    }

    /**
     * The when takes only its first matching branch, so an empty field shows a toast and sends no
     * request. The context is cast to Activity for validatePassword, and anything thrown ends in
     * the Fail state.
     */
    fun submit(context: Context, back: () -> Unit, backOfForget: () -> Unit) = vmScope({
        changeLoadState(LoadState.Loading())

        when {
            // The old password is required only when its field is shown, that is, in
            // update_password mode.
            _uiState.value.showOldPassword && _uiState.value.passwordOld.isEmpty() -> {
                ToastUtil.showLongToast(StringResUtil.getString(R.string.tip_please_input_password_old))
            }

            _uiState.value.passwordNew.isEmpty() -> {
                // The toast reuses the hint resource that fetchData chose for this mode.
                ToastUtil.showLongToast(StringResUtil.getString(uiState.value.passwordNewHint))
            }

            _uiState.value.passwordNewAgain.isEmpty() -> {
                ToastUtil.showLongToast(StringResUtil.getString(uiState.value.passwordNewAgainHint))
            }
            // Uses the phone and code navigation arguments; the new password is sent to
            // registerAccount only as an MD5 digest.
            type == "forget_password" -> {
                if (CommonUtils.validatePassword(
                        context as Activity, _uiState.value.passwordNew, _uiState.value.passwordNewAgain, phone
                    )
                ) {
                    val passwordNewMD5 = Md5Utils.md5(_uiState.value.passwordNew)
                    ApiClient.registerAccount(phone, code, passwordNewMD5)
                    ToastUtil.showLongToast(StringResUtil.getString(R.string.tip_update_success))
                    backOfForget()
                }
            }

            type == "update_password" -> {
                // Takes the phone from the application bean, and the !! below throws if it is
                // null.
                val mobile = MainApplication.getInstance().appBean.mobile_phone
                if (CommonUtils.validatePassword(
                        context as Activity, _uiState.value.passwordNew, _uiState.value.passwordNewAgain, mobile!!
                    )
                ) {
                    // Both passwords are hashed, so only MD5 digests reach changePasswordByMobile.
                    val passwordOldMD5 = Md5Utils.md5(_uiState.value.passwordOld)
                    val passwordNewMD5 = Md5Utils.md5(_uiState.value.passwordNew)
                    ApiClient.changePasswordByMobile(mobile, passwordOldMD5, passwordNewMD5)
                    ToastUtil.showLongToast(StringResUtil.getString(R.string.tip_update_success))
                    back()
                }
            }

            type == "set_password" -> {
                val mobile = MainApplication.getInstance().appBean.mobile_phone
                if (CommonUtils.validatePassword(
                        context as Activity, _uiState.value.passwordNew, _uiState.value.passwordNewAgain, mobile!!
                    )
                ) {
                    val passwordNewMD5 = Md5Utils.md5(_uiState.value.passwordNew)
                    // resetPassword takes only the hash; the mobile number is used just for
                    // validation.
                    ApiClient.resetPassword(passwordNewMD5)
                    ToastUtil.showLongToast(StringResUtil.getString(R.string.tip_set_success))
                    back()
                }
            }
        }
        // Also reached after a toast, a failed validation or an unmatched type, so the state
        // returns to Success in those cases too.
        changeLoadState(LoadState.Success())
    }, { changeLoadState(LoadState.Fail()) })

}
