/*
 * Screen state for a resource list: the subcategories, the resources of the selected one, and its
 * index in typeChildList.
 */
package com.dalderen.teacher.ui.resource

import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.bean.ResourceListDataInfo
import com.dalderen.lib_yyt_commonRes.bean.ResourceTypeListDataGroupChild

data class ResourceListUiState(
    override val loadState: LoadState = LoadState.Success(),
    val typeChildList: List<ResourceTypeListDataGroupChild> = arrayListOf(),
    val resourceList: List<ResourceListDataInfo> = arrayListOf(),
    val currentTypeIndex: Int = 0,
) : BaseUiState<ResourceListUiState>(loadState) {

    /**
     * Replaces only the load state, keeping the lists and index.
     */
    override fun copyObject(loadState: LoadState): ResourceListUiState {
        return copy(loadState = loadState)
    }
}
