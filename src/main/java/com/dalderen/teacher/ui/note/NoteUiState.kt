/*
 * Note screen state with load state and the delete-dialog flag; copyObject replaces only
 * loadState, leaving isShowDeleteTip unchanged.
 */
package com.dalderen.teacher.ui.note

import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.LoadState

data class NoteUiState(
    override val loadState: LoadState = LoadState.Success(),

    // 控制删除弹窗显示/隐藏
    val isShowDeleteTip: Boolean = false
) : BaseUiState<NoteUiState>(loadState) {

    override fun copyObject(loadState: LoadState): NoteUiState {
        return copy(loadState = loadState)
    }
}
