/*
 * Owns the school video paging stream and a slot for the LazyPagingItems that the screen renders.
 * The Pager builds sources from sourceFlag, and its flow is cached in viewModelScope. It joins
 * CommonEventManager's listeners on creation and leaves them in onCleared.
 */
package com.dalderen.lib_yyt_commonRes.ui.video

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.compose.LazyPagingItems
import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.bean.SchoolVideo
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient
import com.dalderen.lib_yyt_commonRes.utils.net.source.SchoolVideoListSource
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager
import kotlinx.coroutines.flow.Flow

class SchoolVideoListViewModel(
    private val sourceFlag: Boolean,
) : BaseViewModelMVI<SchoolVideoListUiState>(SchoolVideoListUiState()), CommonEventManager.LogListener {
    /**
     * Null until the screen's effect assigns its LazyPagingItems.
     */
    var pagingState: LazyPagingItems<SchoolVideo>? = null

    /**
     * 供 [SchoolVideoListScreen] 收集的分页流，首次访问时创建。
     */
    val pagingFlow: Flow<PagingData<SchoolVideo>> by lazy {
        // The pager is built at most once per view model, so every collector shares one cached
        // stream.
        buildPagingFlow()
    }

    init {
        CommonEventManager.addListener(this)
    }

    override fun onLog(
        tag: String,
        data: String
    ) {
    }

    fun buildPagingFlow(): Flow<PagingData<SchoolVideo>> {
        // Paging calls the factory for each new source, which happens on every refresh or
        // invalidation, and each source gets the same sourceFlag.
        return Pager(
            config = ApiClient.pagingConfig,
            pagingSourceFactory = { SchoolVideoListSource(sourceFlag) }
        ).flow
            .cachedIn(viewModelScope)
    }


    override fun onCleared() {
        super.onCleared()
        // Undoes the registration made in init, so the manager stops referencing the cleared view
        // model.
        CommonEventManager.removeListener(this)
    }

}
