/*
 * Screen state in which every field has a default, handing loadState to BaseUiState; copyObject
 * produces a copy that differs only in loadState.
 */
package com.dalderen.family.ui.main

import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.bean.Student2

data class ParentMainUiState(
    override val loadState: LoadState = LoadState.Success(),
    val navCurrentIndex: Int = 0,
    val babyList: MutableList<Student2> = mutableListOf(),
    val showUnpaidOrdersDialog: Boolean = false,
    val showConfirmedByParentDialog: Boolean = false,
    val confirmedByParentDialogName: String = "",
    val confirmedByParentDialogSex: String = "",
    val confirmedByParentDialogBirthday: String = "",
    val unpaidOrdersDialogIcon: Int = -1,
    val unpaidOrdersDialogTip: String = "" ,
    val unpaidOrdersDialogPay: String = "",
    val unpaidOrdersDialogSwitch: String = "",
    val showSetPasswordTip:Boolean = false,
):BaseUiState<ParentMainUiState>(loadState) {
    override fun copyObject(loadState: LoadState): ParentMainUiState {
        // Data class copy is shallow, so the new state shares the same babyList instance, and a
        // change made through either state shows in both.
        return this.copy(
            loadState = loadState,
        )
    }
}
