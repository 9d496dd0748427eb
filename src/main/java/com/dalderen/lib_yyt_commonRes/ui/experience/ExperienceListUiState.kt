package com.dalderen.lib_yyt_commonRes.ui.experience

import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.ExperienceListDataInfoItem
import com.dalderen.lib_yyt_commonRes.bean.LoadState

/**
 * 经验列表页UI状态
 *
 * 扩展 BaseUiState，封装经验列表页面的完整页面状态。
 * 使用 MVI 模式，通过 [ExperienceIntent] 驱动状态变更。
 *
 * @property loadState 全局加载状态（继承自 BaseUiState）
 * @property showDeleteDynamicTip 是否显示删除动态提示弹框
 * @property showCommentInput 是否显示评论输入框
 * @property commentInputValue 评论输入内容
 * @property commentInputHint 评论输入框提示文案
 * @property modifiedItems 被修改的动态卡片 Map（circlesId → 修改后的完整对象）
 */
data class ExperienceListUiState(
    override val loadState: LoadState = LoadState.Success(),
    /** 删除动态提示弹框 */
    val showDeleteDynamicTip: Boolean = false,
    /** 评论输入框 */
    val showCommentInput: Boolean = false,
    val commentInputValue: String = "",
    val commentInputHint: String = "",
    /** 被修改的动态卡片映射表 (circlesId → 修改后的完整对象) */
    val modifiedItems: Map<String, ExperienceListDataInfoItem> = emptyMap(),
    val refreshTag: Int = 0,
) : BaseUiState<ExperienceListUiState>(loadState) {
    /**
     * Lets BaseUiState change loadState alone. Dialog flags, comment text, modifiedItems and
     * refreshTag carry over from this instance, so a load-state change never clears pending edits.
     */
    override fun copyObject(loadState: LoadState): ExperienceListUiState {
        return copy(loadState = loadState)
    }
}
