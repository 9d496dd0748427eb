package com.dalderen.teacher.ui.resource

import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.LoadState

data class ResourceUiState(
    override val loadState: LoadState = LoadState.Success(),
    val typeList: MutableList<Any> = mutableListOf(),
    val typeChildList: MutableList<Any> = mutableListOf(),
    val resourceList: MutableList<Any> = mutableListOf(),
    val currentTabIndex: Int = 0,
    val currentTypeIndex: Int = 0,
) : BaseUiState(loadState) {

    /**
     * Only loadState is replaced; copy is shallow, so the three lists are the same objects as in
     * the previous state.
     */
    override fun copyObject(loadState: LoadState) = copy(loadState = loadState)

}
