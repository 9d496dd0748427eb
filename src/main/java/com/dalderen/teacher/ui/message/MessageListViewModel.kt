/*
 * Drives one paged message list, which is the inbox or the outbox depending on isInbox. A Pager
 * loads MessageListSource pages and caches them in viewModelScope. The screen must pass its
 * LazyPagingItems to setPagingItems so that CommonEventManager events can trigger a refresh. The
 * listener is registered in init and removed in onCleared.
 */
package com.dalderen.teacher.ui.message

import com.dalderen.lib_yyt_commonRes.bean.MessageListDataInfoItem
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.compose.LazyPagingItems
import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager.CommonEventCallback
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient
import com.dalderen.lib_yyt_commonRes.utils.net.source.MessageListSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update

class MessageListViewModel(val isInbox: Boolean) :
    BaseViewModelMVI<MessageListUiState>(MessageListUiState()), CommonEventCallback {

    /** 分页数据流：不在 init 创建，延迟到 UI 使用时初始化 */
    val pagingData: Flow<PagingData<MessageListDataInfoItem>> by lazy {
        createPagingFlow()
    }

    /**
     * Stays null until setPagingItems is called, and events that arrive before then refresh
     * nothing.
     */
    private var pagingItems: LazyPagingItems<MessageListDataInfoItem>? = null

    init {
        CommonEventManager.addListener(this)
        updateShowNewBtn()
    }

    override fun onLog(tag: String, data: String) {
        // Each instance reacts only to its own tag: returning from detail refreshes the inbox, and
        // a successful create refreshes the outbox. Any other tag is ignored.
        when (tag) {
            "event_teacher_message_detail_back" -> {
                // 从详情返回，刷新收件箱列表
                if (isInbox) {
                    refreshPagingItems()
                }
            }
            "event_teacher_message_create_success" -> {
                // 新消息发布成功，刷新发件箱列表
                if (!isInbox) {
                    refreshPagingItems()
                }
            }
        }
    }

    /**
     * Each refresh gets a new MessageListSource from the factory, and cachedIn keeps loaded pages
     * so that collecting again does not restart paging.
     */
    fun createPagingFlow(): Flow<PagingData<MessageListDataInfoItem>> {
        return Pager(
            config = ApiClient.pagingConfig,
            pagingSourceFactory = { MessageListSource(isInbox) }
        ).flow.cachedIn(viewModelScope)
    }

    /** 更新"新建通知"按钮显示状态（仅 outbox 显示） */
    fun updateShowNewBtn() {
        // isShowNewBtn is true only for the outbox instance.
        _uiState.update { it.copy(isShowNewBtn = !isInbox) }
    }

    /** 绑定 LazyPagingItems 引用，便于收到事件时触发 refresh */
    fun setPagingItems(pagingItems: LazyPagingItems<MessageListDataInfoItem>) {
        this.pagingItems = pagingItems
    }

    private fun refreshPagingItems() {
        // Does nothing while no items are bound.
        pagingItems?.refresh()
    }

    override fun onCleared() {
        super.onCleared()
        CommonEventManager.removeListener(this)
    }
}
