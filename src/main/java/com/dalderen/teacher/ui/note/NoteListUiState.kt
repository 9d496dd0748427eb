/*
 * Immutable state for the note list screen: load state, the toggled edit flag, and whether the
 * manage button shows.
 */
package com.dalderen.teacher.ui.note

import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.LoadState

data class NoteListUiState(
    override val loadState: LoadState = LoadState.Success(),
    val isEditMode: Boolean = false,
    val isShowManageBtn: Boolean = false,
) : BaseUiState<NoteListUiState>(loadState) {

    /**
     * Lets the base class replace only the load state, keeping both flags.
     */
    override fun copyObject(loadState: LoadState): NoteListUiState {
        return copy(loadState = loadState)
    }
}
