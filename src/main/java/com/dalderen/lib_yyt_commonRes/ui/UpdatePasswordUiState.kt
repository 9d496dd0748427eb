/*
 * Immutable state for a password-change form: the role, which optional controls are shown, the
 * title, the three entered passwords and the hints for the two new-password fields.
 */
package com.dalderen.lib_yyt_commonRes.ui

import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.LoadState

data class UpdatePasswordUiState(
    override val loadState: LoadState = LoadState.Success(),
    val isTeacher: Boolean = true,//默认教师
    val showOldPassword: Boolean = false,
    val showForgetPasswordBtn: Boolean = false,
    val title: String = "",
    val passwordOld: String = "",
    val passwordNew: String = "",
    val passwordNewAgain: String = "",
    val passwordNewHint: Int = R.string.tip_please_input_password_new,
    val passwordNewAgainHint: Int = R.string.tip_please_input_password_new_again
) : BaseUiState<UpdatePasswordUiState>(loadState) {
    override fun copyObject(loadState: LoadState): UpdatePasswordUiState =
        copy(loadState = loadState)

}
