/*
 * Immutable state for the user screen: the load state plus card count, face count and cache size
 * text, each defaulting for a fresh screen.
 */
package com.dalderen.family.ui.user

import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.LoadState

data class UserUiState(
    override val loadState: LoadState = LoadState.Success(),
    val cardCount: Int = 0,
    val faceCount: Int = 0,
    val cacheSize: String = ""
) : BaseUiState<UserUiState>(loadState) {
    /**
     * Lets the base class swap only the load state while keeping counts and cache size as they
     * are.
     */
    override fun copyObject(loadState: LoadState): UserUiState {
        return copy(loadState = loadState)
    }
}
