/*
 * Drives the bill list screen: on creation it registers for global events and loads term years,
 * and it serves a paged bill flow. Filter edits only change the UI state until ClickOk or
 * ClickReset copies them into private fields. Each new BillPagingSource reads those fields. The
 * refresh of the LazyPagingItems that the UI registers is what builds that new source. While no
 * items are registered, confirming the filter stores the values but triggers no reload.
 */
package com.dalderen.family.ui.bill

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.compose.LazyPagingItems
import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.bean.BillListDataInfoItem
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.bean.SchoolTermYearListData
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient
import com.dalderen.lib_yyt_commonRes.utils.net.source.BillPagingSource
import com.braveren.base.util.launchWithErrorHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update

/**
 * @Description：账单列表 ViewModel
 */
class BillListViewModel : BaseViewModelMVI<BillListUiState>(BillListUiState()),
   CommonEventManager.CommonEventCallback {
    /**
     * Set by the UI through setLazyPagingItems; while null, refreshPagingItems does nothing.
     */
    private var lazyPagingItems: LazyPagingItems<BillListDataInfoItem>? = null
    /**
     * Built on first access and cached in viewModelScope, so later collectors share the loaded
     * pages instead of restarting the pager.
     */
    val pagingDataFlow by lazy { createPagingFlow() }
    /**
     * Confirmed filter snapshot read by the paging source factory; it can differ from uiState
     * until applyFilters runs.
     */
    private var _basicStatus = ""
    private var _paymentStatus = ""
    private var _termNum = ""
    private var _termYear = ""

    //全局事件
    init {
        CommonEventManager.addListener(this);
        loadTermYears()
    }

    fun createPagingFlow(): Flow<PagingData<BillListDataInfoItem>> {
        return Pager(
            ApiClient.pagingConfig,
            pagingSourceFactory = {
                BillPagingSource(
                    _basicStatus, _paymentStatus, _termNum, _termYear
                )
            }).flow.cachedIn(viewModelScope)
    }

    /**
     * @Description: 加载学年列表
     */
    private fun loadTermYears(): Job {
        return launchWithErrorHandler(this, {
            // Loading is shown first; on success one update sets both Success and the term-year
            // list.
            changeLoadState(LoadState.Loading())
            val result = ApiClient.getTeacherInfo()
            _uiState.update {
                it.copy(
                    loadState = LoadState.Success(),
                    termYearList = result.data.toMutableList()
                )
            }
        }, ::handleLoadError)
    }

    private fun handleLoadError(error: Throwable) {
        // Only the load state changes here, so any earlier term-year list stays in the state.
        changeLoadState(LoadState.Fail())
    }

    /**
     * @Description: 使用筛选参数更新分页数据源
     */
    private fun applyFilters() {
        _basicStatus = uiState.value.basicStatus
        _paymentStatus = uiState.value.paymentStatus
        _termNum = uiState.value.termNum
        _termYear = uiState.value.termYear
        refreshPagingItems()
    }


    /**
     * @Description: 重置筛选条件
     */
    private fun resetFilters() {
        // The state is cleared before applyFilters, so the snapshot it takes holds the empty
        // values.
        _uiState.update {
            it.copy(
                basicStatus = "",
                paymentStatus = "",
                termNum = "",
                termYear = ""
            )
        }
        applyFilters()
    }


    /**
     * @Description: 刷新分页数据
     */
    private fun refreshPagingItems() {
        lazyPagingItems?.refresh()
    }



    /**
     * @Description: 处理 UI 意图
     * @param intents 意图
     */
    fun handleIntent(intents: BillListIntent) {
        when (intents) {
            is BillListIntent.PaymentStatusSelected -> setPaymentStatus(intents.status)
            is BillListIntent.TermNumSelected -> setTermNum(intents.termNum)
            is BillListIntent.TermYearSelected -> setTermYear(intents.termYear)
            // Only these two intents reach the paging source; the selection intents above just
            // edit the pending filter.
            BillListIntent.ClickOk -> applyFilters()
            BillListIntent.ClickReset -> resetFilters()
            else -> {}
        }
    }

    /**
     * @Description: 设置缴费状态选择
     * @param s 缴费状态
     */
    fun setPaymentStatus(s: String) {
        _uiState.update {
            it.copy(
                paymentStatus = s
            )
        }
    }


    /**
     * @Description: 设置学期
     * @param s 学期
     */
    fun setTermNum(s: String) {
        _uiState.update {
            it.copy(
                termNum = s
            )
        }
    }

    /**
     * @Description: 设置学年
     * @param s 学年
     */
    fun setTermYear(s: String) {
        _uiState.update {
            it.copy(
                termYear = s,
                termNum = if (s.isEmpty()) "" else it.termNum
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Undoes the addListener call in init.
        CommonEventManager.removeListener(this)
    }

    /**
     * @Description: 接收全局事件
     */
    override fun onLog(tag: String, data: String) {

    }

    /**
     * Must be called by the UI before confirm or reset can reload the list.
     */
    fun setLazyPagingItems(items: LazyPagingItems<BillListDataInfoItem>) {
        this.lazyPagingItems = items
    }

}
