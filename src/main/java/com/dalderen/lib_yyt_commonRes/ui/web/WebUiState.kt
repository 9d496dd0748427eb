/*
 * Holds the web page's title, address, bar and back switches, sharing and error flags, with
 * loading succeeded by default.
 */
package com.dalderen.lib_yyt_commonRes.ui.web

import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.LoadState

/**
 * 页面状态类
 */
data class WebUiState (
    override val loadState: LoadState = LoadState.Success(),
    val title: String = "",
    val url: String = "",
    val titleBarEnable: Boolean = true,
    val backEnable: Boolean = true,
    val navigationBarEnable: Boolean = true,
    val keyBackEnable: Boolean = true,
    val shareEnable: Boolean = false,
    val showError: Boolean = false,
) :
    BaseUiState<WebUiState>(loadState) {
    /**
     * Lets the base state swap in a new load state while all other fields keep their values.
     */
    override fun copyObject(loadState: LoadState): WebUiState {
        return this@WebUiState.copy(loadState = loadState)
    }
}
