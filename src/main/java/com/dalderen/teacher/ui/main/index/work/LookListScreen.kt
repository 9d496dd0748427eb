/*
 * Shows a paged list of look items under a title bar with a back action. The view model's paging
 * flow is collected into lazy paging items, which are handed back to the view model and fed to a
 * refreshable list. Each row is drawn by LookListItem. Tapping a row passes its item to toLook.
 * Row shapes round the top corners of the first row and the bottom corners of the last, so the
 * rows read as one card.
 */
package com.dalderen.teacher.ui.main.index.work

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.dalderen.lib_yyt_commonRes.bean.LooKListDataInfoData
import com.dalderen.lib_yyt_commonRes.ui.common.RefreshListView
import com.dalderen.lib_yyt_commonRes.ui.common.TitleBarWithBack
import com.dalderen.teacher.R
import ui.palette.ColorPalette

@Composable
fun LookListScreen(
    viewModel: LookListViewModel = viewModel(),
    back: () -> Unit,
    toLook: (LooKListDataInfoData) -> Unit
) {
    val items = viewModel.getPagingFlow().collectAsLazyPagingItems()

    // hand the paging items to the view model so it can drive them
    DisposableEffect(Unit) {
        viewModel.lazyItems = items
        onDispose { }
    }

    Column(Modifier.fillMaxSize()) {
        TitleBarWithBack(title = stringResource(R.string.workbench_title_look), back)
        // isLast checks the index against itemCount at the moment the row asks. With 5 loaded
        // items, only index 4 counts as last.
        RefreshListView(
            modifier = Modifier
                .fillMaxSize()
                .background(ColorPalette.Swatch96),
            headerContent = {
                item { Spacer(Modifier.height(10.dp)) }
            },
            items = items,
            itemKey = { it.id }) { index, item ->
            LookListItem(
                item = item,
                isFirst = { index == 0 },
                isLast = { index == items.itemCount - 1 }
            ) {
                toLook(item)
            }
        }
    }
}

@Composable
fun LookListItem(
    item: LooKListDataInfoData,
    isFirst: () -> Boolean,
    isLast: () -> Boolean,
    onClick: (LooKListDataInfoData) -> Unit
) {
    // The first check wins. With a single item (index 0, itemCount 1), both checks are true, but
    // only the top corners are rounded.
    val shape = if (isFirst()) {
        RoundedCornerShape(topEnd = 10.dp, topStart = 10.dp)
    } else if (isLast()) {
        RoundedCornerShape(bottomEnd = 10.dp, bottomStart = 10.dp)
    } else {
        RectangleShape
    }
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center
    ) {
        // isNoLast is the negation of isLast, so every row except the final one reports that more
        // rows follow.
        WorkbenchLookItem(
            Modifier
                .background(Color.White, shape),
            item = item,
            isNoLast = { !isLast() },
            onClickItem = onClick
        )
    }
}
