/*
 * Holds the add-dynamic page state as an immutable data class whose defaults give a loaded, empty
 * form: no text, no target class, no images, and the leave dialog hidden.
 */
package com.dalderen.lib_yyt_commonRes.ui.circle

import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.bean.WebChoosePhotoResult

/**
 * 新增动态页面 UI 状态模型。
 */
data class AddDynamicUiState(
    /** 页面统一加载态。 */
    override val loadState: LoadState = LoadState.Success(),
    /** 动态内容文本。 */
    val content: String = "",
    /** 目标班级文本展示。 */
    val targetClass: String = "",
    /** 当前图片列表。 */
    val imageList: List<WebChoosePhotoResult> = ArrayList(),
    /** 是否显示离页确认弹窗。 */
    val showBackTipDialog: Boolean = false
) : BaseUiState<AddDynamicUiState>(loadState) {
    /**
     * Returns a copy that changes only loadState and keeps the content, class, images and dialog
     * flag unchanged.
     */
    override fun copyObject(loadState: LoadState): AddDynamicUiState = copy(loadState = loadState)
}
