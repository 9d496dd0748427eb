/*
 * Holds the immutable UI state of the menu list page: load state, edit-mode flag, the two menu
 * lists and the tip dialog's visibility and text. Every field has a default, so an empty state
 * builds without arguments.
 */
package com.dalderen.teacher.ui.menu

import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.bean.MenuBean
import com.dalderen.lib_yyt_commonRes.bean.MenuListDataInfoOther

/**
 * 菜单列表页 UI 状态
 *
 * - [myMenu]: 我的菜单
 * - [otherMenu]: 其他菜单
 * - [isEditMode]: 编辑模式开关
 */
data class MenuListUiState(
    override val loadState: LoadState = LoadState.Success(),
    val isEditMode: Boolean = false,
    val myMenu: List<MenuBean> = mutableListOf(),
    val otherMenu: List<MenuListDataInfoOther> = mutableListOf(),
    val showTipDialog: Boolean = false,
    val tipDialogTitle: String = "",
    val tipDialogDesc: String = "",
) : BaseUiState<MenuListUiState>(loadState) {
    /**
     * Returns a copy that changes only loadState and keeps the lists, edit mode and dialog fields
     * as they were.
     */
    override fun copyObject(loadState: LoadState): MenuListUiState {
        return copy(loadState = loadState)
    }
}
