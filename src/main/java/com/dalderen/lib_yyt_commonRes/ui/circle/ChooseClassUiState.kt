/*
 * Immutable state for the class-picking screen: a select-all flag, a checked count and a
 * checked-class list, defaulting to loaded with nothing chosen.
 */
package com.dalderen.lib_yyt_commonRes.ui.circle

import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.bean.SchoolClass

/**
 * 选择班级页 UI 状态
 */
data class ChooseClassUiState(
    override val loadState: LoadState = LoadState.Success(),
    val isAllChecked: Boolean = false,        // 是否全选
    val checkedCount: Int = 0,                // 已选数量
    val checkedList: List<SchoolClass> = ArrayList(),  // 已选择的班级数据
) : BaseUiState<ChooseClassUiState>(loadState) {
    /**
     * Copies with only loadState replaced.
     */
    override fun copyObject(loadState: LoadState) = copy(loadState = loadState)
}
