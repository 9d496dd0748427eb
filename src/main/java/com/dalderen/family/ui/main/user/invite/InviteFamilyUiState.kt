/*
 * Immutable screen state with two lists of family entries, kept apart as parent and other, plus
 * load status, a refresh flag, a title, and flags that show dialogs or manager controls.
 */
package com.dalderen.family.ui.main.user.invite

import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.BabyFamilyListDataInfoBean
import com.dalderen.lib_yyt_commonRes.bean.LoadState

data class InviteFamilyUiState(
    override val loadState: LoadState = LoadState.Success(),
    val isRefreshing: Boolean = true,
    val title: String = "",
    val familyListDataParent: List<BabyFamilyListDataInfoBean> = mutableListOf(),
    val familyListDataOther: List<BabyFamilyListDataInfoBean> = mutableListOf(),
    val showWxDialog: Boolean = false,
    val showAddTypeDialog: Boolean = false,
    val showUnbindTipDialog: Boolean = false,
    val isManager: Boolean = false,
    val showDelete: Boolean = false,
    val showMangeBtn:Boolean = false,
) : BaseUiState<InviteFamilyUiState>(loadState) {
    /**
     * Lets the shared base class swap only the load state while every other field keeps its
     * current value.
     */
    override fun copyObject(loadState: LoadState): InviteFamilyUiState {
        return copy(loadState = loadState)
    }
}
