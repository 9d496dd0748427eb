/*
 * State for the settings screen: the displayed cache size text, whether the user has the parent
 * role, and the load state.
 */
package com.dalderen.lib_yyt_commonRes.ui.setting

import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.LoadState

data class SettingUiState(
    override val loadState: LoadState = LoadState.Success(),
    val cacheSize: String = "",
    val isParent: Boolean = true
) : BaseUiState<SettingUiState>(loadState) {
    /**
     * Changes only loadState, so cacheSize and isParent survive load transitions.
     */
    override fun copyObject(loadState: LoadState): SettingUiState {
        return this.copy(loadState = loadState)
    }
}
