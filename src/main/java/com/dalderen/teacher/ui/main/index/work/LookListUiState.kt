/*
 * Holds the look-list screen's state, which is only a load state. Equality, hash and text form all
 * come from that one field, so two instances with equal load states compare equal.
 */
package com.dalderen.teacher.ui.main.index.work

import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.LoadState

class LookListUiState(override val loadState: LoadState = LoadState.Success()) :
    BaseUiState<LookListUiState>(loadState) {

    fun withLoadState(loadState: LoadState) = LookListUiState(loadState)

    /**
     * Meets the base class's copy hook by building a fresh instance through withLoadState rather
     * than changing this one.
     */
    override fun copyObject(loadState: LoadState): LookListUiState {
        return withLoadState(loadState)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LookListUiState) return false

        if (loadState != other.loadState) return false

        return true
    }

    override fun hashCode(): Int {
        return loadState.hashCode()
    }

    override fun toString(): String {
        return "LookListUiState(loadState=$loadState)"
    }
}
