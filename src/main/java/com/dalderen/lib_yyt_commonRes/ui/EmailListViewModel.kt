/*
 * Drives a paged email list in which a Pager builds EmailListPagingSource instances from the
 * current emailType and autoRefresh flag, cached in viewModelScope so the stream is shared while
 * the view model lives. Reloads go through the LazyPagingItems handed in by setPagingItems, so
 * setEmailType and the send-success event only trigger a reload once the UI has registered them.
 * The view model listens to CommonEventManager from construction until onCleared.
 */
package com.dalderen.lib_yyt_commonRes.ui

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.compose.LazyPagingItems

import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.bean.EmailListDataInfoItem
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient
import com.dalderen.lib_yyt_commonRes.utils.net.source.EmailListPagingSource

import kotlinx.coroutines.flow.Flow

class EmailListViewModel(private val autoRefresh: Boolean) : BaseViewModelMVI<EmailListUiState>(EmailListUiState()),
    CommonEventManager.CommonEventCallback {
    private var pagingItems: LazyPagingItems<EmailListDataInfoItem>? = null

    // 邮件类型字段
    private var emailType: String = "0"

    init {
        CommonEventManager.addListener(this@EmailListViewModel)
    }
    override fun onLog(tag: String, data: String) {
        if (tag == "event_common_email_send_success"){
            // When autoRefresh is true, the list is not reloaded after a send-success event.
            if (!autoRefresh)
                invalidatePaging()
        }

    }
    // 设置邮件类型并刷新列表
    fun setEmailType(type: String) {
        emailType = type
        // 重置分页数据
        invalidatePaging()
    }

    // Pager Flow for pagination
    val pagedFlow: Flow<PagingData<EmailListDataInfoItem>> by lazy {
        // Built once, on first access; later emailType changes still take effect because
        // pagingSourceFactory reads emailType each time refresh creates a new source.
        createPagedFlow()
    }

    // 创建分页数据流，PagingSource 使用当前的邮件类型
    fun createPagedFlow(): Flow<PagingData<EmailListDataInfoItem>> {
        return Pager(
            config = ApiClient.pagingConfig,
            pagingSourceFactory = { EmailListPagingSource(autoRefresh, emailType) }
        ).flow.cachedIn(viewModelScope)
    }

    // 重置分页数据的方法
    private fun invalidatePaging() {
        // Does nothing while pagingItems is null, i.e. before setPagingItems has been called.
        pagingItems?.refresh()
    }
    // 设置PagingItems
    fun setPagingItems(items: LazyPagingItems<EmailListDataInfoItem>) {
        this.pagingItems = items
    }

    override fun onCleared() {
        super.onCleared()
        // Unregisters so the event manager stops calling back into a cleared view model.
        CommonEventManager.removeListener(this@EmailListViewModel)

    }
}
