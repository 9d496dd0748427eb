/*
 * Supplies the backlog paging flow and refreshes the screen's list when a particular app-wide
 * event arrives. It registers as an event listener when built and unregisters in onCleared.
 */
package backlog

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.compose.LazyPagingItems
import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.bean.BackLogBean
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient
import com.dalderen.lib_yyt_commonRes.utils.net.source.BacklogPagingSource
import kotlinx.coroutines.flow.Flow

class BacklogListViewModel : BaseViewModelMVI<BacklogListUiState>(
    uiState = BacklogListUiState(),
), CommonEventManager.CommonEventCallback {

    var pagingItems: LazyPagingItems<BackLogBean>? = null

    /**
     * Built lazily, once per view model. cachedIn keeps the loaded pages alive for the view
     * model's scope, so they survive recomposition.
     */
    val pages: Flow<PagingData<BackLogBean>> by lazy {
        buildPagingFlow()
    }

    init {
        CommonEventManager.addListener(this)
    }

    /**
     * Each call creates a new Pager, and each Pager builds a fresh BacklogPagingSource.
     */
    fun buildPagingFlow(): Flow<PagingData<BackLogBean>> {
        return Pager(
            config = ApiClient.pagingConfig,
            pagingSourceFactory = { BacklogPagingSource() },
        ).flow.cachedIn(viewModelScope)
    }

    /**
     * Does nothing until the screen has assigned pagingItems.
     */
    private fun invalidatePagingItems() {
        pagingItems?.refresh()
    }

    /**
     * Only this tag triggers a refresh, and the data argument is ignored.
     */
    override fun onLog(tag: String, data: String) {
        if (tag == "event_teacher_message_detail_back") {
            invalidatePagingItems()
        }
    }

    override fun onCleared() {
        super.onCleared()
        CommonEventManager.removeListener(this)
    }
}
