/*
 * Holds every field of the login screen's UI state as one immutable data class whose defaults
 * describe a fresh screen. Changes are made by copying. BaseUiState sees only loadState, and
 * copyObject lets it replace that one field while keeping all the others.
 */
package com.dalderen.lib_yyt_commonRes.ui

import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.braveren.base.util.StringResUtil

data class LoginUiState(
    override val loadState: LoadState = LoadState.Loading(),
    val isTeacher: Boolean = true,
    val phoneNumber: String = "",
    val phoneNumberHide: String = "",
    val password: String = "",
    val code: String = "",
    val isPassword: Boolean = true,
    val selected: Boolean = false,
    val showAppUseDialog: Boolean = false,
    val showChooseType: Boolean = false,
    val sendCodeText: String = StringResUtil.getString2(R.string.get_code_message),
    val showLoginVerifyDialog: Boolean = false,
    val verifyDialogCode: String = "",
    val verifyDialogSendCodeText: String = StringResUtil.getString2(R.string.get_code_message_2),
    val oneLoginMode: Boolean = false,
    val showWechatBt: Boolean = false,
    val showOnePhoneBt: Boolean = false,
    val showSendPhoneCode: Boolean = false,
    val shouldNavigateMain: Boolean = false
) : BaseUiState<LoginUiState>(loadState = loadState) {
    /**
     * The data-class copy keeps every other field unchanged, so only loadState differs in the
     * result.
     */
    override fun copyObject(loadState: LoadState): LoginUiState = copy(loadState = loadState)
}
