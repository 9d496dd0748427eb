/*
 * Holds the resource screen's state: load state, type groups and their children, resource items,
 * and the selected tab and type indices. Every field starts empty, at zero, or with a successful
 * load.
 */
package com.dalderen.teacher.ui.resource

import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.bean.ResourceListDataInfo
import com.dalderen.lib_yyt_commonRes.bean.ResourceTypeListDataGroup
import com.dalderen.lib_yyt_commonRes.bean.ResourceTypeListDataGroupChild

data class ResourceUiState(
    override val loadState: LoadState = LoadState.Success(),
    val typeList: List<ResourceTypeListDataGroup> = mutableListOf(),
    val typeChildList: List<ResourceTypeListDataGroupChild> = mutableListOf(),
    val resourceList: List<ResourceListDataInfo> = mutableListOf(),
    val currentTabIndex: Int = 0,
    val currentTypeIndex: Int = 0,
) : BaseUiState<ResourceUiState>(loadState) {

    /**
     * Returns a copy that changes only the load state and keeps all lists and indices.
     */
    override fun copyObject(loadState: LoadState) = copy(loadState = loadState)

}
