/*
 * Immutable state of the user page: load status, principal mailbox visibility and school names in
 * list order.
 */
package com.dalderen.teacher.ui.main.user

import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.LoadState

data class UserUiState(
    override val loadState: LoadState = LoadState.Success(),
    /** 用户 level 为 "2" 时显示「校长信箱」，拉取用户信息后更新 */
    val showPrincipalEmail: Boolean = false,
    /** 学校名列表 */
    val schoolList: List<String> = arrayListOf(),
) : BaseUiState<UserUiState>(loadState) {
    /**
     * Lets the shared base change only loadState while keeping the other fields.
     */
    override fun copyObject(loadState: LoadState) = copy(loadState = loadState)
}
