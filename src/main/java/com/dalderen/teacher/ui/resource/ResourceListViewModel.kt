/*
 * Loads subcategories from the supplied function and the resources of one subcategory through
 * CardApi.getChildren into ResourceListUiState. Init registers with the event manager and loads
 * the first subcategory's resources. loadResourcesByIndex later switches to another subcategory.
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

class ResourceListViewModel(
    /** 提供子分类列表的数据来源 */
    private val getTypeChildListData: () -> List<ResourceTypeListDataGroupChild>,
) : BaseViewModelMVI<ResourceListUiState>(ResourceListUiState()),
    CommonEventManager.CommonEventCallback {

    init {
        CommonEventManager.addListener(this)
        loadTypeChildList()
    }

    private fun loadTypeChildList() = CoroutineUtil.launch(this, {
        changeLoadState(LoadState.Loading())
        // Called inside the coroutine, so a throw here goes to the Fail branch.
        val childList = getTypeChildListData()

        // 默认加载第一个子分类的资源
        val firstChildId = childList.firstOrNull()?.id
        // An empty child list makes no request and gives Success with an empty resourceList.
        val resourceData = firstChildId?.let { id ->
            CardApi.getChildren(id)
        }?.data ?: arrayListOf()

        _uiState.update {
            it.copy(
                loadState = LoadState.Success(),
                typeChildList = childList,
                resourceList = resourceData
            )
        }
    }, { changeLoadState(LoadState.Fail()) })

    /** 切换子分类 */
    fun loadResourcesByIndex(index: Int) = CoroutineUtil.launch(this, {
        // The index is stored before the fetch, so after a failure it still points at the new
        // subcategory.
        _uiState.update { it.copy(loadState = LoadState.Loading(), currentTypeIndex = index) }
        // The index must lie within typeChildList; index 3 with three children throws here.
        val targetId = uiState.value.typeChildList[index].id
        val resourceListInfo = CardApi.getChildren(targetId)
        _uiState.update {
            it.copy(
                loadState = LoadState.Success(),
                resourceList = resourceListInfo.data
            )
        }
    }, {
        // Clears the list so the previous subcategory's resources are not shown under the new
        // index.
        _uiState.update {
            it.copy(
                loadState = LoadState.Fail(),
                resourceList = arrayListOf()
            )
        }
    })

    override fun onLog(tag: String, data: String) {
    }

    override fun onCleared() {
        super.onCleared()
        CommonEventManager.removeListener(this)
    }
}
