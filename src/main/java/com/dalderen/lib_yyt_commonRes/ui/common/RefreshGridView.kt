/*
 * Shows a paged list from Paging as a fixed-column vertical grid with pull-to-refresh. The refresh
 * load state drives both the pull gesture state and the top spinner, and a pull calls
 * items.refresh(). When no items are present and append is idle, the indicator slot is drawn
 * behind the grid. Caller-supplied header and footer add grid items around the paged cells, and a
 * spacer item closes the grid.
 */
package com.dalderen.lib_yyt_commonRes.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

/**
 * 可下拉刷新的分页网格视图
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun <T : Any> RefreshGridView(
    modifier: Modifier = Modifier,
    state: LazyGridState = rememberLazyGridState(),
    columns: Int = 2,
    header: LazyGridScope.() -> Unit = {},
    footer: LazyGridScope.() -> Unit = {},
    items: LazyPagingItems<T>,
    indicator: @Composable BoxScope.() -> Unit = {
        Text(
            "加载失败",
            modifier = Modifier.align(Alignment.TopCenter).padding(16.dp),
        )
    },
    itemsContent: @Composable LazyGridItemScope.(index: Int, item: T) -> Unit,
) {
    val isLoading = items.loadState.refresh is LoadState.Loading
    // Spinner state follows the paging refresh load, so it stays visible until that load leaves
    // Loading.
    val pullRefreshState = rememberPullRefreshState(refreshing = isLoading, onRefresh = { items.refresh() })
    // True whenever append is idle (NotLoading), with or without data; only combined with
    // itemCount below does it select the placeholder.
    val isEmpty = items.loadState.append is LoadState.NotLoading

    // The pullRefresh modifier sits on the Box so overscroll from the nested grid reaches the
    // refresh state.
    Box(modifier = modifier.pullRefresh(pullRefreshState).fillMaxWidth()) {
        // 无数据时的占位内容
        if (isEmpty && items.itemCount <= 0) {
            // Drawn before the grid, so the grid stacks on top of it in the Box.
            indicator()
        }

        // 数据网格
        LazyVerticalGrid(
            columns = GridCells.Fixed(columns),
            modifier = Modifier.fillMaxSize(),
            state = state,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Header items come first, so grid positions are offset: with one header item, the
            // first paged cell is grid position 1 but receives index 0.
            header(this)

            // 申明数据列表
            items(
                count = items.itemCount,
                itemContent = { index ->
                    val item = items[index]
                    if (item != null) {
                        // Items still null (not yet loaded) leave their cell empty.
                        itemsContent(index, item)
                    }
                }
            )

            footer(this)

            // With no span given, the spacer fills one cell of the last row.
            item {
                Spacer(modifier = Modifier.height(16.dp))
            }
        }

        // 刷新指示器
        PullRefreshIndicator(
            refreshing = isLoading,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}
