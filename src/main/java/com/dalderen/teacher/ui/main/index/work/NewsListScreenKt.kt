/*
 * Shows a paged news list under a title bar with back and search actions. The view model's
 * pagingFlow is collected into lazy paging items, which are handed back to the view model once and
 * rendered by RefreshListView. Each row is drawn by NewsListItem, which wraps WorkbenchNewsItem in
 * a white card whose corners depend on the row's position. Clicking a row passes its bean to
 * toNews, and the search icon passes the view model's referralNames to toSearchNews.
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
import com.dalderen.lib_yyt_commonRes.bean.NewAfficheBean
import com.dalderen.lib_yyt_commonRes.ui.common.RefreshListView
import com.dalderen.lib_yyt_commonRes.ui.common.TitleBarBackIcon
import com.dalderen.teacher.R
import palette.swatch96

@Composable
fun NewsListScreen(
    viewModel: ReferralsViewModel = viewModel(),
    back: () -> Unit,
    toNews: (NewAfficheBean) -> Unit,
    toSearchNews: (ReferralNamesBean?) -> Unit
) {
    val pagingItems = viewModel.pagingFlow.collectAsLazyPagingItems()

    // Keyed on Unit, so it runs once when the screen enters composition rather than on every
    // recomposition. NoOpDisposable clears nothing on exit, so the view model keeps this reference
    // after the screen leaves.
    DisposableEffect(Unit) {
        viewModel.lazyPagingItems = pagingItems
        NoOpDisposable()
    }


    Column(Modifier.fillMaxSize()) {
        // The search callback reads referralNames when clicked, and the value can be null, as the
        // ReferralNamesBean? parameter allows.
        TitleBarBackIcon(
            name = stringResource(R.string.workbench_title_news),
            quitClick = back,
            rightIconClick = { toSearchNews(viewModel.referralNames) },
            rightIcon = R.drawable.ic_search_title_bar
        )
        RefreshListView(
            modifier = Modifier.fillMaxSize().background(swatch96),
            headerContent = {
                // 列表顶部留白
                item { Spacer(Modifier.height(10.dp)) }
            },
            items = pagingItems,
            itemKey = { it.id },
        ) { index, item ->
            NewsListItem(
                item, { index == 0 }, {
                    // Checked against the items loaded so far: with 20 loaded, index 19 gets the
                    // bottom corners.
                    index == pagingItems.itemCount - 1
                }
            ) {
                toNews(item)
            }
        }
    }
}

@Composable
fun NewsListItem(item: NewAfficheBean, isFirst: () -> Boolean, isLast: () -> Boolean, onClick: (bean: NewAfficheBean) -> Unit) {
    // The first-row check wins, so a one-item list gets only rounded top corners. Its last row is
    // never flagged, so isNoLast stays true for it.
    val curRadius = if (isFirst()) {
        RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
    } else if (isLast()) {
        RoundedCornerShape(bottomStart = 10.dp, bottomEnd = 10.dp)
    } else {
        RectangleShape
    }
    Column(Modifier.padding(horizontal = 16.dp).fillMaxWidth(), verticalArrangement = Arrangement.Center) {
        WorkbenchNewsItem(
            modifier = Modifier
                .background(Color.White, curRadius),
            item = item,
            isNoLast = {
                !isLast()
            },
            onClickItem = onClick
        )
    }

}
