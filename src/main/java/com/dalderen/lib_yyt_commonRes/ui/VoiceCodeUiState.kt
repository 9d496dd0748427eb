/*
 * Holds the voice-code screen state: load state, a toggled info panel, the entered code and the
 * send-button label, which starts as the first send prompt.
 */
package com.dalderen.lib_yyt_commonRes.ui

import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.braveren.base.util.StringResUtil

data class VoiceCodeUiState(
    override val loadState: LoadState = LoadState.Success(),
    val showTodoInfo: Boolean = false,
    val code: String = "",
    val sendCodeText: String = StringResUtil.getString2(R.string.tip_send_voice_code),
) : BaseUiState<VoiceCodeUiState>(loadState) {

    /**
     * Only the load state changes; the code and label text are kept.
     */
    override fun copyObject(loadState: LoadState): VoiceCodeUiState {
        return copy(loadState = loadState)
    }
}
