/*
 * Shows the school's videos as a paged grid and reports the tapped video through toPlayVideo. The
 * view model's pagingFlow is collected into a LazyPagingItems, and that same object is handed back
 * to the view model's pagingState. RefreshGridView then draws it with a 16dp spacer as the header
 * and one SchoolVideoListItem per video. The default view model is built with sourceFlag set to
 * true.
 */
package com.dalderen.lib_yyt_commonRes.ui.video

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.dalderen.lib_yyt_commonRes.R.drawable
import com.dalderen.lib_yyt_commonRes.bean.SchoolVideo
import com.dalderen.lib_yyt_commonRes.ui.common.RefreshGridView
import com.braveren.base.util.baseClickable
import theme.TextStyles
import theme.UiToolBar

/**
 * 学校视频分页列表，点击条目时回调 [toPlayVideo]。
 */
@Composable
fun SchoolVideoListScreen(
    viewModel: SchoolVideoListViewModel = viewModel { SchoolVideoListViewModel(true) },
    toPlayVideo: (SchoolVideo) -> Unit,
) {
    // The flow is cached in viewModelScope, so recomposition or re-entering the screen replays the
    // pages already loaded and does not refetch them from the first page.
    val lazyPagingItems = viewModel.pagingFlow.collectAsLazyPagingItems()
    // 把分页项交给 ViewModel 持有
    DisposableEffect(Unit) {
        // Keyed on Unit, this runs once per entry into composition, so the view model gets the
        // LazyPagingItems instance that this screen renders.
        viewModel.pagingState = lazyPagingItems
        onDispose { }
    }

    RefreshGridView(
        items = lazyPagingItems,
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxSize(),
        header = {
            item(span = { GridItemSpan(2) }) {
                // The header item spans both grid columns, so it adds a single 16dp gap above the
                // first row.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    ) { _, item ->
        SchoolVideoListItem(item) { toPlayVideo(item) }
    }
}

/**
 * 单个视频条目：图标 + 摄像头名称。
 */
@Composable
fun SchoolVideoListItem(item: SchoolVideo, onClick: () -> Unit) {
    // The background comes before the padding in the modifier chain, so the rounded 5dp card also
    // covers the 16dp vertical padding around the icon and name.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                color = UiToolBar.itemBackground(),
                shape = RoundedCornerShape(5.dp)
            )
            .padding(vertical = 16.dp)
            .baseClickable { onClick() },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Every item shows the same icon, and a null description leaves the camera name text as
        // the only label.
        Image(
            painter = painterResource(drawable.ic_school_video),
            contentDescription = null,
            modifier = Modifier.size(62.dp),
        )
        Text(
            text = item.cameraName,
            style = TextStyles.itemTitle(),
        )
    }
}
