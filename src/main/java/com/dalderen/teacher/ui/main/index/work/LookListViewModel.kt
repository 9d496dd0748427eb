/*
 * Gives the screen a paged stream of look-list items and keeps this view model registered with the
 * shared event manager while it lives. The Pager flow is built on the first getPagingFlow call and
 * cached in viewModelScope, so collectors share the loaded pages until the view model is cleared.
 */
package com.dalderen.teacher.ui.main.index.work

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.cachedIn
import androidx.paging.compose.LazyPagingItems
import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.bean.LooKListDataInfoData
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient
import com.dalderen.lib_yyt_commonRes.utils.net.source.LookListPagingSource

class LookListViewModel() : BaseViewModelMVI<LookListUiState>(LookListUiState()),
    CommonEventManager.CommonEventCallback {

    /**
     * Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var lazyItems: LazyPagingItems<LooKListDataInfoData>

    private val pagingFlowHolder by lazy { createPagingFlow() }

    init {
        CommonEventManager.addListener(this)
    }

    override fun onLog(tag: String, data: String) {
    }

    fun getPagingFlow() = pagingFlowHolder

    /**
     * Each direct call builds a new Pager and cache; only the lazy holder keeps a single one.
     */
    fun createPagingFlow() = Pager(
        config = ApiClient.pagingConfig,
        pagingSourceFactory = { LookListPagingSource() },
    ).flow.cachedIn(viewModelScope)

    override fun onCleared() {
        super.onCleared()
        CommonEventManager.removeListener(this)
    }

}
