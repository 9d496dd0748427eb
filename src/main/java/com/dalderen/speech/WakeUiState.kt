/*
 * Holds the immutable wake-screen state: listening flag, text and menu lists, change-button
 * visibility and tip dialog content. It starts in a success load state.
 */
package com.dalderen.speech

import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.bean.MenuBean

data class WakeUiState(override val loadState: LoadState = LoadState.Success(),
                       val isListen:Boolean = false,
                       val textList: List<String> = arrayListOf(),
                       val menuList: List<MenuBean> = arrayListOf(),
                       val showChangeBtn : Boolean = true,
                       val showTipDialog : Boolean = false,
                       val tipDialogTitle : String = "",
                       val tipDialogDesc : String = "")
    :BaseUiState<WakeUiState>(loadState) {
    /**
     * Lets BaseUiState swap only loadState; copy keeps every other field.
     */
    override fun copyObject(loadState: LoadState) =
        copy(loadState = loadState)
}
