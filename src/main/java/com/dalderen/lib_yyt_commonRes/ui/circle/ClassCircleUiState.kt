/*
 * Holds the class circle page state as an immutable data class, and every change produces a new
 * copy. BaseUiState only needs copyObject to swap the loading state. The defaults describe a
 * loaded page with an empty title, comment input and class list, the send button and class info
 * shown, and every dialog or tip hidden.
 */
package com.dalderen.lib_yyt_commonRes.ui.circle

import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.DynamicUserCoverDataInfo
import com.dalderen.lib_yyt_commonRes.bean.LoadState

/**
 * 班级圈页面 UI 状态模型。
 *
 * 说明：`BaseUiState` 负责承载页面加载态。
 */
data class ClassCircleUiState(
    /** 页面统一加载态。 */
    override val loadState: LoadState = LoadState.Success(),
    /** 顶部标题文本。 */
    val title: String = "",
    /** 封面资料。 */
    val coverInfo: DynamicUserCoverDataInfo = DynamicUserCoverDataInfo(),
    /** 是否显示返回按钮。 */
    val showBack: Boolean = false,
    /** 是否显示删除动态 tips。 */
    val showDeleteDynamicTip: Boolean = false,
    /** 是否显示评论输入框。 */
    val showCommentInput: Boolean = false,
    /** 评论输入内容。 */
    val commentInputValue: String = "",
    /** 评论输入框提示。 */
    val commentInputHint: String = "",
    /** 是否显示评论发送按钮。 */
    val showSendBtn: Boolean = true,
    /** 是否显示标题图标。 */
    val showTitleIcon: Boolean = false,
    /** 班级名称列表。 */
    val classNameList: List<String> = ArrayList(),
    /** 当前选中的班级下标。 */
    val classNameSelIndex: Int = 0,
    /** 是否显示班级列表按钮。 */
    val showClassListBtn: Boolean = false,
    /** 是否显示动态展示班级对话框。 */
    val showDynamicShowClassDialog: Boolean = false,
    /** 已修改的条目。 */
    val modifiedItems: Map<String, Any?> = emptyMap(),
    /** 页面刷新标记。 */
    val refreshTag: Int = 0,
    /** 是否显示动态所属班级。 */
    val showClassInfo: Boolean = true,
    /** 已修改条目的版本号，每次修改递增。 */
    val modifiedVersion: Int = 0
) : BaseUiState<ClassCircleUiState>(loadState) {
    /**
     * Replaces just loadState, and all other fields, including modifiedItems and both counters,
     * carry over. With the defaults, classNameSelIndex 0 is a valid index only once classNameList
     * has entries.
     */
    override fun copyObject(loadState: LoadState): ClassCircleUiState = copy(loadState = loadState)
}
