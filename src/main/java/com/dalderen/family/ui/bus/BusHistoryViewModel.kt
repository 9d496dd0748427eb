/*
 * Runs the bus history screen from a cached paging flow, which the screen collects and then binds
 * back as pagingItems. Loading the data or marking a message read first calls the car API with the
 * lazily read school and baby IDs, then refreshes the bound list. The model registers as a common
 * event listener when created and unregisters when cleared.
 */
package com.dalderen.family.ui.bus

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import androidx.paging.compose.LazyPagingItems
import app.core.MainApplication
import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.bean.BusHistoryListDataInfoDataSplit
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient
import com.dalderen.lib_yyt_commonRes.utils.net.CarApiClient
import com.dalderen.lib_yyt_commonRes.utils.net.source.BusHistoryPagingSource
import com.braveren.base.util.CoroutineUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

class BusHistoryViewModel : BaseViewModelMVI<BusHistoryListUiState>(BusHistoryListUiState()),
    CommonEventManager.CommonEventCallback {

    /**
     * The screen sets this from the collected flow; until then refreshPaging does nothing.
     */
    lateinit var pagingItems: LazyPagingItems<BusHistoryListDataInfoDataSplit>

    /**
     * Read from the application bean on first access and kept for the model's life, so later
     * changes to the bean are not seen.
     */
    val schoolId: String by lazy { fetchSchoolId() }
    val babyId: String by lazy { fetchBabyId() }
    /**
     * Built on first access; cachedIn keeps loaded pages in viewModelScope, so new collectors
     * share them until the model is cleared.
     */
    val historyPagingFlow: Flow<PagingData<BusHistoryListDataInfoDataSplit>> by lazy { buildHistoryPagingFlow() }

    init {
        CommonEventManager.addListener(this)
    }

    override fun onLog(tag: String, data: String) {
    }

    /**
     * 创建校车记录分页数据源
     */
    private fun createHistoryPagingSource(): PagingSource<Int, BusHistoryListDataInfoDataSplit> {
        return BusHistoryPagingSource()
    }

    /**
     * 构建校车记录分页流
     */
    private fun buildHistoryPagingFlow(): Flow<PagingData<BusHistoryListDataInfoDataSplit>> {
        // Paging asks the factory for a new source on every refresh or invalidation, because an
        // invalidated paging source cannot be reused.
        return Pager(
            config = ApiClient.pagingConfig,
            pagingSourceFactory = { createHistoryPagingSource() }
        ).flow.cachedIn(viewModelScope)
    }

    /**
     * 获取幼儿园ID
     */
    private fun fetchSchoolId(): String =
        MainApplication.getInstance().appBean.schoolId.toString()

    /**
     * 获取宝宝ID
     */
    private fun fetchBabyId(): String =
        MainApplication.getInstance().appBean.baby.id.toString()

    // 列表尚未绑定时不刷新
    private fun refreshPaging() {
        if (::pagingItems.isInitialized) {
            pagingItems.refresh()
        }
    }

    /**
     * 公交-校车-列表
     */
    fun loadBusHistoryData(): Job = CoroutineUtil.launchJob(this, {
        CarApiClient.fetchStudentSchool(babyId, schoolId)
        refreshPaging()
    })

    /**
     * 公交-校车-列表-消息已读
     */
    fun markHistoryRead(item: BusHistoryListDataInfoDataSplit): Job = CoroutineUtil.launchJob(this, {
        // Read items skip both the network call and the refresh.
        if (item.isUnread) {
            CarApiClient.fetchMessageHistory(
                item.history_id,
                item.msg_type,
                schoolId
            )
            refreshPaging()
        }
    })

    override fun onCleared() {
        super.onCleared()
        CommonEventManager.removeListener(this)
    }
}
