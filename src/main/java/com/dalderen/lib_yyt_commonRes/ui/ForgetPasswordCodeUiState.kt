/*
 * Immutable state for a phone-and-code form, holding its input values, flags and the send-code
 * button text, with loading starting as Success.
 */
package com.dalderen.lib_yyt_commonRes.ui

import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.braveren.base.util.StringResUtil

data class ForgetPasswordCodeUiState(
    override val loadState: LoadState = LoadState.Success(),
    val isTeacher: Boolean = true,
    val editPhoneEnable: Boolean = true,
    val phoneNumber: String = "",
    val code: String = "",

    val sendCodeText: String = StringResUtil.getString2( R.string.get_code_message)
) : BaseUiState<ForgetPasswordCodeUiState>(loadState) {
    /**
     * Lets the base class change only loadState while keeping every other field.
     */
    override fun copyObject(loadState: LoadState): ForgetPasswordCodeUiState {
        return this.copy(loadState = loadState)
    }
}
