/*
 * Drives a paged note list that can delete the selected note and toggle an edit flag. The pager is
 * built lazily and cached in viewModelScope, but refreshes reach the list only through
 * pagingItems, which the UI must assign. A refresh runs after a successful delete and when the
 * event manager reports the note-created tag. The constructor flag fixes which mode NoteListSource
 * loads in and hides the manage button. The edit flag in the UI state is toggled separately. The
 * listener is added in init and removed in onCleared.
 */
package com.dalderen.teacher.ui.note

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.compose.LazyPagingItems
import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.bean.NoteListDataInfoItem
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient
import com.dalderen.lib_yyt_commonRes.utils.net.source.NoteListSource
import com.braveren.base.util.CoroutineUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update

class NoteListViewModel(
    private val isEditMode: Boolean,
) :
    BaseViewModelMVI<NoteListUiState>(NoteListUiState()), CommonEventManager.CommonEventCallback {

    /** 分页列表 相关 */
    val pagingFlow by lazy { buildPagingFlow() }
    /**
     * Stays null until the UI assigns it; until then refreshNoteList does nothing.
     */
    var pagingItems: LazyPagingItems<NoteListDataInfoItem>? = null

    /** 编辑模式 选中的item */
    var selectedItem: NoteListDataInfoItem? = null

    init {
        CommonEventManager.addListener(this)
        // Runs once: constructed with isEditMode = true, isShowManageBtn becomes false.
        updateEditMode()
    }

    /** 构建 PagingData Flow（缓存在 viewModelScope） */
    fun buildPagingFlow(): Flow<PagingData<NoteListDataInfoItem>> {
        // A PagingSource cannot be reused after invalidation, so each refresh gets a new
        // NoteListSource.
        return Pager(
            config = ApiClient.pagingConfig,
            initialKey = null,
            // 每次都创建全新的数据源
            pagingSourceFactory = { NoteListSource(isEditMode) }
        ).flow.cachedIn(viewModelScope)
    }

    /** 刷新笔记列表 */
    private fun refreshNoteList() {
        pagingItems?.refresh()
    }

    /** 是否显示 管理按钮 */
    private fun updateEditMode() {
        _uiState.update { state ->
            state.copy(isShowManageBtn = isEditMode.not())
        }
    }

    /** 删除笔记 */
    fun deleteNote() = CoroutineUtil.launch(this, {
        // With nothing selected it returns before touching the load state.
        val noteItem = selectedItem ?: return@launch
        val id = noteItem.id
        // If the request throws, the failure branch sets Fail and selectedItem is kept, so the
        // same note can be retried.
        changeLoadState(LoadState.Loading())
        //接口请求
        ApiClient.deleteRecord(id)
        //置空
        selectedItem = null
        //成功
        changeLoadState(LoadState.Success())
        //刷新列表
        refreshNoteList()
    }, { changeLoadState(LoadState.Fail()) })

    /** 切换编辑模式 */
    fun toggleEditMode() {
        // Flips only the UI-state flag; the constructor flag and the paging source stay unchanged.
        _uiState.update { state ->
            state.copy(isEditMode = !state.isEditMode)
        }
    }

    override fun onLog(tag: String, data: String) {
        // Any other tag is ignored.
        if (tag == "event_teacher_note_create_success") {
            refreshNoteList()
        }
    }

    override fun onCleared() {
        super.onCleared()
        CommonEventManager.removeListener(this)
    }
}
