/*
 * Builds a generic list screen with pull-to-refresh: an optional search bar sits above a box that
 * fills the remaining height and holds an empty-state view, a lazy list and a refresh indicator.
 * The refreshing flag is read once per composition from isRefreshing and used by the empty-state
 * check, the pull-refresh state and the indicator. Paging follows the list's layout info: when the
 * first visible row is fewer than five rows from the end of listData, onLoadMore is called. Rows
 * come from itemsContent, and content can append extra rows after the data rows and before a
 * bottom spacer.
 */
package com.dalderen.lib_yyt_commonRes.ui.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalderen.lib_yyt_commonRes.R

/**
 * The opt-in is required because the Material pull-refresh APIs used below are marked
 * experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun <T> LinkmanListView(
    showSearch:Boolean = true,
    searchEnabled: Boolean = false,
    searchText: String = "",
    searchHint: Int = R.string.please_input_name,
    onSearchClick:()->Unit = {},
    onSearchChange: (String) -> Unit = {},
    isRefreshing:()-> Boolean,
    onRefresh: () -> Unit,
    listData:List<T>,
    itemKey:(item: T)->Any,
    onLoadMore: () -> Unit = {},
    itemsContent:@Composable LazyItemScope.(index:Int,item:T)->Unit,
    content:LazyListScope.()->Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        //搜索框界面
        if (showSearch) {
            searchView(
                searchText = searchText,
                searchEnabled = searchEnabled,
                searchHint = searchHint,
                onSearchChange =onSearchChange,
                onSearchClick = { onSearchClick() }
            )
        }
        // Read once so the empty check, the pull-refresh state and the indicator all see the same
        // value in this pass.
        val refreshing = isRefreshing()
        //下拉刷新
        val pullRefreshState = rememberPullRefreshState(
            refreshing = refreshing,
            onRefresh =onRefresh
        )
        // weight(1f) gives this box all the height left in the Column below the search bar.
        Box(
            modifier = Modifier
                .pullRefresh(pullRefreshState)
                .fillMaxWidth()
                .weight(1f)
        ){
            //空数据显示
            if (!refreshing && listData.isEmpty()){
                // Shown only when nothing is loading and there is no data; it is the first child
                // of the Box, so the list and indicator are drawn over it.
                emptyPageView()
            }
            val listState = rememberLazyListState()
            // Reading layoutInfo through derivedStateOf makes this composable re-run the paging
            // check whenever the list scrolls or is laid out again.
            val layoutInfo by remember { derivedStateOf { listState.layoutInfo } }
            // 当剩余条目不足5个时,加载下一页
            layoutInfo.visibleItemsInfo.ifEmpty { null }?.let { visibleItems ->
                visibleItems.firstOrNull()?.let { firstVisibleItem ->
                    val firstItemIndex = firstVisibleItem.index
                    // Only listData is counted, so rows added by content and the bottom spacer do
                    // not change the threshold.
                    val itemNum = listData.size
                    // For example, with 20 items and row 16 first visible, last is 4, below 5, so
                    // a load is triggered; with row 15 first, last is 5 and nothing happens.
                    val last = itemNum-firstItemIndex
                    if (last<5) {
                        // This runs during composition, so it can fire again on every
                        // recomposition while the condition holds, and onLoadMore must tolerate
                        // repeated calls.
                        onLoadMore.invoke()
                    }
                }
            }
            LaunchedEffect(listState,listData) {
            }
            //列表界面
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState
            ) {
                //列表数据
                itemsIndexed(
                    items = listData,
                    itemContent = itemsContent
                )
                //扩展界面
                content()
                //底部留白
                item {
                    // Keeps 10dp of empty space after the last row.
                    Spacer(modifier = Modifier.height(10.dp))
                }
            }
            //下拉刷新控件
            PullRefreshIndicator(
                refreshing = refreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }
}
