/*
 * Shows a paged list from a Paging LazyPagingItems source, with pull-to-refresh. A pull calls
 * startManualRefresh, which sets a shared flag and asks the pager to reload. The refresh load
 * state then drives two things: the indicator, and a LaunchedEffect that scrolls to item 0 and
 * clears the flag once the reload ends as NotLoading. Data items are placed between the caller's
 * header and footer inside one LazyColumn.
 */
package com.dalderen.lib_yyt_commonRes.ui.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

/**
 * 支持下拉刷新的可滚动列表
 *
 * @param modifier 修饰符
 * @param state 滚动状态
 * @param headerContent 列表头部内容
 * @param footerContent 列表尾部内容
 * @param items 列表数据
 * @param itemKey key value 获取
 * @param enabled 是否启用下拉刷新
 * @param emptyContent 列表无数据时显示的内容
 * @param itemsContent 列表内容
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun <T : Any> RefreshListView(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    headerContent: LazyListScope.() -> Unit = {},
    footerContent: LazyListScope.() -> Unit = {},
    items: LazyPagingItems<T>,
    itemKey: (T) -> Any,
    enabled: Boolean = true,
    emptyContent: @Composable BoxScope.() -> Unit = {},
    itemsContent: @Composable LazyItemScope.(
        index: Int,
        item: T
    ) -> Unit
) {
    // 是手动刷新
    val isManualRefresh = remember { mutableStateOf(false) }

    // Only the refresh state counts, so append loads at the end of the list never show the pull
    // indicator.
    val refreshing = items.loadState.refresh is LoadState.Loading
    val pullRefreshState = rememberPullRefreshState(
        refreshing = refreshing,
        onRefresh = {
            startManualRefresh(
                isManualRefresh = isManualRefresh,
                items = items,
            )
        },
    )

    // 手动刷新完成后滚动回列表顶部
    LaunchedEffect(refreshing) {
        // The flag stops automatic refreshes, such as the first load, from moving the list. If a
        // manual refresh ends in Error, the flag stays true, so the next refresh that ends as
        // NotLoading scrolls.
        if (!refreshing && items.loadState.refresh is LoadState.NotLoading && isManualRefresh.value) {
            // Index 0 is the first header item when headerContent emits any, otherwise the first
            // data item.
            state.scrollToItem(0)
            isManualRefresh.value = false
        }
    }

    // With enabled false, pull gestures are ignored, but the indicator still shows while a refresh
    // is loading.
    Box(modifier.pullRefresh(pullRefreshState, enabled).fillMaxWidth()) {
        // The empty view shows only once refresh and append are idle with zero items. It is drawn
        // first, so the list and header sit above it.
        if (items.loadState.refresh is LoadState.NotLoading &&
            items.loadState.append is LoadState.NotLoading && items.itemCount <= 0) {
            emptyContent.invoke(
                this,
            )
        }
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = state,
        ) {
            headerContent.invoke(this)

            // Keys use peek, which reads without triggering a page load. Content uses
            // items[index], which can load. A null placeholder falls back to its index, so an
            // unloaded row 5 gets key 5.
            items(
                count = items.itemCount,
                key = { index ->
                    val data = items.peek(index)
                    val key = data?.let {
                        // LazyColumn throws on duplicate keys, so itemKey must be unique and must
                        // not equal any index used as a fallback.
                        itemKey.invoke(data)
                    }
                    key ?: index
                },
            ) { index: Int ->
                items[index]?.let { item ->
                    itemsContent(
                        index,
                        item,
                    )
                }
            }
            footerContent.invoke(this)
            // 列表末尾项
            item {}
        }
        // Drawn after the list, so it overlays the list's top edge.
        PullRefreshIndicator(
            refreshing = refreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}

/**
 * 下拉开始请求远程数据
 * @param isManualRefresh MutableState<Boolean> 是否手动刷新 true:是 false:否
 * @param items LazyPagingItems 分页加载数据
 * */
private fun startManualRefresh(isManualRefresh: MutableState<Boolean>, items: LazyPagingItems<*>) {
    // 标识手动刷新
    isManualRefresh.value = true
    // 开始远程数据请求
    items.refresh()
}
