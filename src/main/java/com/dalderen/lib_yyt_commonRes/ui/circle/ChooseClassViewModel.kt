/*
 * Drives the class-picking screen by exposing a paged stream of classes, counting checked ones
 * and, on submit, broadcasting the checked classes as JSON before calling a back callback. Checked
 * state lives on each SchoolClass item, while the UI state holds only the select-all flag and a
 * count, so every toggle updates both. The view must assign classAdapter from the collected
 * pagingFlow, or select-all and submit see no items.
 */
package com.dalderen.lib_yyt_commonRes.ui.circle

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.compose.LazyPagingItems
import json.JsonUtilHolder
import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.bean.SchoolClass
import com.dalderen.lib_yyt_commonRes.utils.LogBroadcaster
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient
import com.dalderen.lib_yyt_commonRes.utils.net.source.ClassListPagingSource
import com.braveren.base.util.CoroutineUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update

/**
 * 选择班级页 ViewModel (MVI)
 */
class ChooseClassViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModelMVI<ChooseClassUiState>(ChooseClassUiState()), LogBroadcaster.LogListener {

    /**
     * Read once from saved state as a comma-separated id string; a missing key falls back to an
     * empty string, which initCheckedCount treats as no preselection.
     */
    private val classIdLazy = lazy { savedStateHandle.get<String>("id") ?: "" }
    val classId: String get() = classIdLazy.value

    /**
     * Created on first access, so one cached Pager flow is shared for the ViewModel's lifetime.
     */
    private val pagingFlowLazy = lazy { createPagingFlow() }
    val pagingFlow: Flow<PagingData<SchoolClass>> get() = pagingFlowLazy.value

    var classAdapter: LazyPagingItems<SchoolClass>? = null

    init {
        LogBroadcaster.addListener(this)
        initCheckedCount()
    }

    override fun onLog(tag: String, data: String) {}

    fun createPagingFlow(): Flow<PagingData<SchoolClass>> {
        return Pager(
            config = ApiClient.pagingConfig,
            pagingSourceFactory = { createPagingSource() }
        ).flow.cachedIn(viewModelScope)
    }

    private fun createPagingSource(): ClassListPagingSource {
        // Each new paging source reports a count through this callback, which marks the state as
        // all checked with that count.
        return ClassListPagingSource(classId) { count ->
            updateCheckedCount(count)
        }
    }

    private fun updateCheckedCount(count: Int) {
        _uiState.update {
            it.copy(isAllChecked = true, checkedCount = count)
        }
    }

    private fun initCheckedCount(): Job {
        return CoroutineUtil.launch(this, {
            if (classId.isNotEmpty()) {
                // Example: "3,7,9" splits into three parts, giving a count of 3.
                val count = classId.split(",").size
                _uiState.update { it.copy(checkedCount = count) }
            }
        })
    }

    override fun onCleared() {
        super.onCleared()
        // Unregistering here stops the broadcaster from holding this ViewModel after it is
        // cleared.
        LogBroadcaster.removeListener(this)
    }

    /**
     * 切换全选
     */
    fun toggleSelectAll() {
        val newCheckState = !uiState.value.isAllChecked
        // Only items already loaded in the snapshot are changed; null placeholders are skipped.
        classAdapter?.itemSnapshotList?.forEach { it?.isChecked = newCheckState }
        _uiState.update {
            it.copy(
                isAllChecked = newCheckState,
                checkedCount = if (newCheckState) classAdapter?.itemCount ?: 0 else 0
            )
        }
    }

    /**
     * 切换单项选择状态
     */
    fun toggleItemChecked(item: SchoolClass) {
        // The item is flipped first so the count below follows its new value; a count of 2 with
        // the item becoming checked gives 3.
        item.isChecked = !item.isChecked
        _uiState.update {
            it.copy(
                checkedCount = if (item.isChecked) it.checkedCount + 1 else it.checkedCount - 1
            )
        }
    }

    /**
     * 提交选择的班级
     */
    fun submitChecked(back: () -> Unit): Job {
        return CoroutineUtil.launch(this, {
            val checked = ArrayList<SchoolClass>()
            // Collects only loaded, non-null items whose flag is set.
            classAdapter?.itemSnapshotList?.forEach { item ->
                if (item != null && item.isChecked) checked.add(item)
            }
            val json = JsonUtilHolder.toJson(checked)
            // Listeners receive the JSON under this tag; this ViewModel's own onLog ignores it.
            LogBroadcaster.dispatchLog("event_common_choose_class_callback", json)
            back()
        })
    }
}
