/*
 * Drives a paged medicine list with filters. Filter edits change only the UI state; saveFilters
 * copies them into private saved fields and refreshes the items the screen passed in through
 * setPagingItems, so the pager builds a new MedicineListPagingSource from the saved values. A log
 * broadcast for an added medicine also triggers a refresh, and the listener is removed in
 * onCleared.
 */
package com.dalderen.family.ui.medicine

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.cachedIn
import androidx.paging.compose.LazyPagingItems
import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.bean.MedicineListDataInfo
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient
import com.dalderen.lib_yyt_commonRes.utils.DateUtils
import com.dalderen.lib_yyt_commonRes.utils.LogBroadcaster
import com.dalderen.lib_yyt_commonRes.utils.net.source.MedicineListPagingSource
import kotlinx.coroutines.flow.update
import java.util.Date

class MedicineViewModel : BaseViewModelMVI<MedicineListUiState>(MedicineListUiState()) , LogBroadcaster.LogListener {
    
    /**
     * Stays null until the screen calls setPagingItems, and until then every refresh does nothing.
     */
    private var pagingItems: LazyPagingItems<MedicineListDataInfo>? = null

    /**
     * Lazy, so the cached flow is built once and the same instance is returned on each read.
     */
    private val pagingFlowLazy by lazy {
        createPagingFlow()
    }
    
    val pagingFlow get() = pagingFlowLazy

    // Current time rounded down to a multiple of 100 seconds
    var selectedDate : Long = Date().time/100000*100000
        private set

    /**
     * Tells onDateSelected whether the picked date goes to startTime or endTime.
     */
    private var isStartDateMode : Boolean = true

    private var savedStatus: String = ""
    private var savedStartTime: String = ""
    private var savedEndTime: String = ""

    init {
        LogBroadcaster.addListener(this)
    }

    override fun onLog(tag: String, data: String) {
        if (tag == "event_parent_add_medicine_success") {
            refreshPagingItems()
        }
    }

    /**
     * The factory reads the saved filters each time it runs, so the source built after a refresh
     * uses the latest saved values.
     */
    fun createPagingFlow() = Pager(
        config = ApiClient.pagingConfig,
        pagingSourceFactory = {
            MedicineListPagingSource(
                startTime = savedStartTime,
                endTime = savedEndTime,
                status = savedStatus
            )
        }
    ).flow.cachedIn(viewModelScope)


    fun showDateDialog(isStartDateMode : Boolean){
        this.isStartDateMode = isStartDateMode
        _uiState.update { it.copy(showChooseDateDialog = true) }
    }

    fun hideDateDialog() {
        _uiState.update { it.copy(showChooseDateDialog = false) }
    }

    fun updateStatus(status: String) {
        _uiState.update { it.copy(status = status) }
    }
    
    fun saveFilters() {
        savedStatus = uiState.value.status
        savedStartTime = uiState.value.startTime
        savedEndTime = uiState.value.endTime
        refreshPagingItems()
    }
    
    fun resetFilters() {
        _uiState.update { 
            it.copy(
                status = "",
                startTime = "",
                endTime = ""
            )
        }
        // Saving the cleared state at once reloads the list without a separate confirm step.
        saveFilters()
    }

    /**
     * A pick in start mode sets only startTime; the list reloads only after saveFilters.
     */
    fun onDateSelected(timeMillis: Long) {
        selectedDate = timeMillis
        val dateStr = DateUtils.formatDateWithPattern(Date(timeMillis),"yyyy-MM-dd")
        if (isStartDateMode) {
            _uiState.update { it.copy(startTime = dateStr) }
        } else {
            _uiState.update { it.copy(endTime = dateStr) }
        }
    }

    private fun refreshPagingItems() {
        pagingItems?.refresh()
    }
    
    fun setPagingItems(items: LazyPagingItems<MedicineListDataInfo>) {
        pagingItems = items
    }

    override fun onCleared() {
        super.onCleared()
        LogBroadcaster.removeListener(this)
    }
}
