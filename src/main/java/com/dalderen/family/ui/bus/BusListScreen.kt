/*
 * Lists the child's school buses as a refreshable paged list of cards with car, plate, status,
 * route, departure time and the teacher's name and phone. The collected paging items are handed to
 * the view model once. The title bar's right text emits BusEvent.ToBusHistory, and tapping a card
 * emits BusEvent.OpenBusDetail with that bus, so navigation is left to the caller.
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
import com.dalderen.lib_yyt_commonRes.bean.BusListDataInfo
import com.dalderen.lib_yyt_commonRes.ui.common.RefreshListView
import com.dalderen.lib_yyt_commonRes.ui.common.StatusMark
import com.dalderen.lib_yyt_commonRes.ui.common.TitleBarWithBack
import ui.palette.AppTextStyles
import ui.palette.ColorPalette

/**
 * 校车列表页面：孩子今天乘坐的校车，标题栏右侧进入乘车记录
 */
@Composable
fun BusListScreen(
    viewModel: BusListViewModel = viewModel(),
    onBack: () -> Unit,
    onEvent: (BusEvent) -> Unit,
) {
    val pagingItems = viewModel.busListPagingFlow.collectAsLazyPagingItems()
    // Handed to the view model once, on first composition.
    DisposableEffect(Unit) {
        // Only the items are handed over; unlike the ride history screen, no load is requested
        // here.
        viewModel.pagingItems = pagingItems
        onDispose {}
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorPalette.Swatch96),
    ) {
        TitleBarWithBack(
            title = stringResource(id = R.string.title_bus_list),
            rightText = stringResource(id = R.string.take_bus_history),
            onBack = onBack,
            onRightClick = { onEvent(BusEvent.ToBusHistory) },
        )
        // Rows are keyed by car_id combined with route_id, so the same car on two routes gives two
        // rows.
        RefreshListView(
            modifier = Modifier.fillMaxSize(),
            items = pagingItems,
            itemKey = { it.car_id + it.route_id },
        ) { _, item ->
            BusListItem(item) { onEvent(BusEvent.OpenBusDetail(item)) }
        }
    }
}

@Composable
fun BusListItem(item: BusListDataInfo, onClick: () -> Unit) {
    // Padding precedes the background and the click, so the 16dp outer margins are neither white
    // nor clickable.
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(10.dp))
            .clickModifier { onClick() },
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // weight(1f) gives the name and plate all width the status mark leaves, which pushes
            // the mark to the right end. For example, car_name "Bus 3" with num_plate "A1234"
            // reads "Bus 3  A1234", with two spaces between them.
            Text(
                text = "${item.car_name}  ${item.num_plate}",
                modifier = Modifier
                    .padding(start = 20.dp, top = 16.dp)
                    .weight(1f),
                style = AppTextStyles.titleStyle(),
            )
            // A started bus gets Swatch11; every other status gets Swatch34.
            StatusMark(
                name = item.busStatusName,
                backgroundColor = if (item.isBusStatusStarted) ColorPalette.Swatch11 else ColorPalette.Swatch34,
            )
        }
        Text(
            text = "${item.departure_station_name} → ${item.terminus_name}  ${item.de_time}",
            modifier = Modifier.padding(start = 20.dp, top = 10.dp, end = 20.dp),
            style = AppTextStyles.hintStyle(),
        )
        Text(
            text = stringResource(id = R.string.format_bus_teacher_name, item.tea_name),
            modifier = Modifier.padding(start = 20.dp, top = 8.dp, end = 20.dp),
            style = AppTextStyles.hintStyle(),
        )
        // Only this last line has bottom padding, which gives the card its 16dp inner bottom
        // spacing.
        Text(
            text = stringResource(id = R.string.format_bus_teacher_phone, item.tea_phone),
            modifier = Modifier.padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 16.dp),
            style = AppTextStyles.hintStyle(),
        )
    }
}
