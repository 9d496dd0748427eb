/*
 * Shows the child's bus ride messages as a refreshable paged list of white cards, each carrying a
 * mark while unread. The view model's paging flow is collected here, and on first composition the
 * resulting items go back to the view model along with a load request. Tapping a card marks that
 * message read and then passes it to the caller.
 */
package com.dalderen.family.ui.bus

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.braveren.base.util.clickModifier
import com.dalderen.family.R
import com.dalderen.lib_yyt_commonRes.bean.BusHistoryListDataInfoDataSplit
import com.dalderen.lib_yyt_commonRes.ui.common.RefreshListView
import com.dalderen.lib_yyt_commonRes.ui.common.StatusMark
import com.dalderen.lib_yyt_commonRes.ui.common.TitleBarWithBack
import ui.palette.AppTextStyles
import ui.palette.ColorPalette

/**
 * 乘车记录页面：校车消息按条列出，点开一条即标为已读
 */
@Composable
fun BusHistoryListScreen(
    viewModel: BusHistoryViewModel = viewModel(),
    onBack: () -> Unit,
    onBusHistoryClick: (BusHistoryListDataInfoDataSplit) -> Unit,
) {
    val pagingItems = viewModel.historyPagingFlow.collectAsLazyPagingItems()
    // Handed to the view model once; loadBusHistoryData then refreshes the pages it holds.
    DisposableEffect(Unit) {
        viewModel.pagingItems = pagingItems
        viewModel.loadBusHistoryData()
        onDispose {}
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorPalette.Swatch96),
    ) {
        TitleBarWithBack(title = stringResource(id = R.string.take_bus_history), back = onBack)
        // Each row's key combines history_id and msg_type, so two messages sharing a history_id
        // but differing in type stay separate rows.
        RefreshListView(
            modifier = Modifier.fillMaxSize(),
            items = pagingItems,
            itemKey = { it.history_id + it.msg_type },
        ) { _, item ->
            BusHistoryItem(item) {
                // The view model marks the message read first, and then the caller handles the
                // same item.
                viewModel.markHistoryRead(item)
                onBusHistoryClick(item)
            }
        }
    }
}

@Composable
fun BusHistoryItem(item: BusHistoryListDataInfoDataSplit, onClick: () -> Unit) {
    // Padding comes before the background and the click, so the 16dp margins stay outside the
    // white card and cannot be tapped. With no bottom padding, the gap between cards is the next
    // card's top margin.
    Row(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(10.dp))
            .clickModifier { onClick() },
    ) {
        Text(
            text = stringResource(id = R.string.format_bus_history_msg, item.history_id),
            modifier = Modifier
                .padding(start = 20.dp, top = 16.dp, bottom = 16.dp)
                .weight(1f),
            style = AppTextStyles.titleStyle(),
        )
        if (item.isUnread) {
            // The mark has an empty name and Swatch11 as its colour.
            StatusMark(name = "", backgroundColor = ColorPalette.Swatch11)
        }
    }
}
