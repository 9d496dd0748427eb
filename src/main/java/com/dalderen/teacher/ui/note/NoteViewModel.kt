/*
 * Owns the note screen's shared state and the two tab list view models, created eagerly as inbox
 * (true) and outbox (false). It registers itself with LogBroadcaster on creation and unregisters
 * in onCleared.
 */
package com.dalderen.teacher.ui.note

import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.utils.LogBroadcaster
import com.dalderen.teacher.R
import com.braveren.base.util.StringResUtil
import kotlinx.coroutines.flow.update

class NoteViewModel : BaseViewModelMVI<NoteUiState>(NoteUiState()), LogBroadcaster.LogListener {

    val inboxTab: NoteListViewModel = NoteListViewModel(true)
    val outboxTab: NoteListViewModel = NoteListViewModel(false)

    // 惰性初始化
    val tabTitles: List<String> by lazy {
        // Titles resolve on first access, in inbox then outbox order, matching pager indexes 0 and
        // 1.
        listOf(
            StringResUtil.getString2(R.string.note_inbox),
            StringResUtil.getString2(R.string.note_outbox)
        )
    }

    init {
        LogBroadcaster.addListener(this)
    }

    override fun onLog(tag: String, data: String) {

    }

    /**
     * 触发全局弹窗显示/隐藏的意图
     */
    fun setDeleteTipVisible(visible: Boolean) {
        _uiState.update { it.copy(isShowDeleteTip = visible) }
    }

    override fun onCleared() {
        super.onCleared()
        LogBroadcaster.removeListener(this)
    }
}
