/*
 * Supplies the bus list screen with a cached paging flow of buses. The model registers as a common
 * event listener when created and unregisters when cleared.
 */
package com.dalderen.family.ui.bus

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import androidx.paging.compose.LazyPagingItems
import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.bean.BusListDataInfo
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient
import com.dalderen.lib_yyt_commonRes.utils.net.source.BusListPagingSource
import kotlinx.coroutines.flow.Flow

class BusListViewModel : BaseViewModelMVI<BusListUiState>(BusListUiState()),
    CommonEventManager.CommonEventCallback {

    lateinit var pagingItems: LazyPagingItems<BusListDataInfo>

    /**
     * Created on first access and cached in viewModelScope, so every collector shares one set of
     * loaded pages until the model is cleared.
     */
    val busListPagingFlow: Flow<PagingData<BusListDataInfo>> by lazy { buildBusListPagingFlow() }

    init {
        CommonEventManager.addListener(this)
    }

    override fun onLog(tag: String, data: String) {
    }

    /**
     * 创建校车分页数据源
     */
    private fun createBusListPagingSource(): PagingSource<Int, BusListDataInfo> {
        return BusListPagingSource()
    }

    /**
     * 构建校车分页流
     */
    private fun buildBusListPagingFlow(): Flow<PagingData<BusListDataInfo>> {
        // Each refresh or invalidation asks the factory for a fresh source, since paging does not
        // reuse an invalidated one.
        return Pager(
            config = ApiClient.pagingConfig,
            pagingSourceFactory = { createBusListPagingSource() }
        ).flow.cachedIn(viewModelScope)
    }

    override fun onCleared() {
        super.onCleared()
        CommonEventManager.removeListener(this)
    }
}
