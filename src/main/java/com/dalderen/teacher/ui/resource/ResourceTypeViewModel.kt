/*
 * Loads grouped resource types once through CardApi.getDefaultList, then fetches the resources of
 * the first child of the first group. All results are published together in ResourceUiState.
 * setCurrentTypeIndex only records a selection, and getChildrenOfGroup reads the loaded typeList.
 * Events are ignored, and the listener is removed in onCleared.
 */
package com.dalderen.teacher.ui.resource

import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.bean.ResourceTypeListDataGroupChild
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager
import com.dalderen.lib_yyt_commonRes.utils.net.CardApi
import com.braveren.base.util.CoroutineUtil
import kotlinx.coroutines.flow.update

class ResourceTypeViewModel :
    BaseViewModelMVI<ResourceUiState>(ResourceUiState()), CommonEventManager.CommonEventCallback {

    init {
        CommonEventManager.addListener(this)
        loadInitialData()
    }

    private fun loadInitialData() = CoroutineUtil.launch(this, {
        changeLoadState(LoadState.Loading())

        val typeData = CardApi.getDefaultList()

        // 获取默认资源列表
        val childId = typeData.data
            .firstOrNull()
            ?.child
            ?.firstOrNull()
            ?.id
        // This is null when there is no group or the first group has no children; then no request
        // is made and resourceList stays empty.
        val resourceData = childId?.let { CardApi.getChildren(it) }

        // 更新 UI 状态
        _uiState.update {
            it.copy(
                loadState = LoadState.Success(),
                typeList = typeData.data,
                typeChildList = typeData.data.firstOrNull()?.child ?: arrayListOf(),
                resourceList = resourceData?.data ?: arrayListOf()
            )
        }
    }, { changeLoadState(LoadState.Fail()) })

    fun setCurrentTypeIndex(index: Int) {
        // Records the index only; no resources are fetched here.
        _uiState.update { it.copy(currentTypeIndex = index) }
    }

    // 获取指定组的子类型
    fun getChildrenOfGroup(groupIndex: Int): List<ResourceTypeListDataGroupChild>? {
        // Before loading finishes, or for an index out of range, this throws; otherwise it returns
        // the group's child list, which may be null.
        return uiState.value.typeList[groupIndex].child
    }

    override fun onLog(tag: String, data: String) {}

    override fun onCleared() {
        super.onCleared()
        CommonEventManager.removeListener(this)
    }
}
