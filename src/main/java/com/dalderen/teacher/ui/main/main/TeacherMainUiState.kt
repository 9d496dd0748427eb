/*
 * UI state for the teacher main screen: load state, current navigation index, which dialog to
 * show, and whether the set-password tip is visible.
 */
package com.dalderen.teacher.ui.main.main

import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.LoadState

/**
 * @Description: MVI UI 状态
 */
data class TeacherMainUiState(
    override val loadState: LoadState = LoadState.Success(),
    val navCurrentIndex: Int = 0,
    val dialogType : String = "",//显示的弹窗类型
    val showSetPasswordTip : Boolean = false//显示设置密码提示
) : BaseUiState<TeacherMainUiState>(loadState) {

    /**
     * Swaps only loadState and keeps the navigation index, dialog type and tip flag.
     */
    override fun copyObject(loadState: LoadState): TeacherMainUiState =
        copy(loadState = loadState)

}
