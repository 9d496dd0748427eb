/*
 * Immutable screen state with a load state and six review flags, which default to false with a
 * successful load.
 */
package com.dalderen.lib_yyt_commonRes.ui.user

import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.LoadState

data class UserInfoUiState(
    override val loadState: LoadState = LoadState.Success(),
    val  isInReviewOfCulture :Boolean = false,
    val  isInReviewOfJob :Boolean = false,
    val  isInReviewOfTeach :Boolean = false,
    val  isInReviewOfWork :Boolean = false,
    val  isInReviewOfFamily :Boolean = false,
    val  isInReviewOfOther :Boolean = false
): BaseUiState<UserInfoUiState>(loadState) {
    /**
     * Lets the base class swap only the load state while keeping every review flag unchanged.
     */
    override fun copyObject(loadState: LoadState): UserInfoUiState {
        return copy(loadState = loadState)
    }
}
