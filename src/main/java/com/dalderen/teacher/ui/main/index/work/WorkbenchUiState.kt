/*
 * Holds the workbench screen state: load state, refresh flag, tip dialog text and visibility, work
 * data, and the look and menu lists. It passes its loadState to BaseUiState, and copyObject lets
 * the base build a new state with only the load state changed.
 */
package com.dalderen.teacher.ui.main.index.work

import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.bean.MenuBean
import com.dalderen.lib_yyt_commonRes.bean.LooKListDataInfoData
import com.dalderen.lib_yyt_commonRes.bean.WorkDataInfo

data class WorkbenchUiState(
    override val loadState: LoadState = LoadState.Success(),
    val isRefreshing: Boolean = true,
    val tipDialogTitle: String = "",
    val tipDialogDesc: String = "",
    val showTipDialog: Boolean = false,
    val workData: WorkDataInfo = WorkDataInfo(),
    val lookData: MutableList<LooKListDataInfoData> = mutableListOf(),
    val menuData: MutableList<MenuBean> = mutableListOf(),
) : BaseUiState<WorkbenchUiState>(loadState) {
    /**
     * The data class copy is shallow, so the mutable lookData and menuData lists are shared
     * between the old and new state.
     */
    override fun copyObject(loadState: LoadState): WorkbenchUiState {
        return copy(loadState = loadState)
    }

}
