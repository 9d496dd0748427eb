/*
 * Builds the school video page from a title bar, a tab bar, a horizontal pager with one list per
 * tab and a bottom navigation bar, stacked in a column. The view model supplies the tab titles,
 * which fix the page count, and one list state for each page. Tapping a tab animates the pager to
 * that page using a coroutine scope remembered with the composition. Page 0 hands a tapped video
 * and the view model's current access token to the caller, while page 1 only shows a toast.
 */
package com.dalderen.lib_yyt_commonRes.ui.video

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.bean.SchoolVideo
import com.dalderen.lib_yyt_commonRes.ui.common.NavigationBar
import com.dalderen.lib_yyt_commonRes.ui.common.TabBar
import com.dalderen.lib_yyt_commonRes.ui.common.TitleBarString
import com.braveren.base.util.StringResUtil
import com.braveren.base.util.ToastUtil
import effect.ScreenEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.palette.ColorPalette

/**
 * 校园视频 Compose 页面.
 */
@Composable
fun SchoolVideoScreen(
    vm: SchoolVideoViewModel = viewModel(),
    back: () -> Unit,
    isOffLine: Boolean,
    toPlayVideo: (schoolVideo: SchoolVideo, accessToken: String) -> Unit
) {

    // This scope is tied to the composition, so a tab scroll animation still running is cancelled
    // when the screen leaves.
    val coroutineScope = rememberCoroutineScope()

    ScreenEffect(true)

    val uiState by vm.uiState.collectAsStateWithLifecycle()

    // The page count comes from the tab titles, so the view model's two titles match the two pager
    // branches below.
    val pagerState = rememberPagerState { getTabCount(vm) }

    //基本布局
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {

            //标题
            TitleBarString(
                barStr = stringResource(R.string.school_video),
                onBack = back
            )

            //展示Tab布局
            TabBar(
                Modifier.background(Color.White),
                tabTitles = vm.tabTitles,
                pagerState = pagerState,
                selected = isOffLine,
            ) {
                // Gets the tapped tab index, and the scroll runs in a coroutine because
                // animateScrollToPage suspends.
                scrollToPage(coroutineScope, pagerState, it)
            }

            //展示列表摄像头列表
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(ColorPalette.Swatch96)
            ) { pageIndex ->
                when (pageIndex) {
                    // The token is read when the video is tapped, so a tap before the token
                    // request finishes passes the token's initial value.
                    0 -> SchoolVideoListScreen(
                        viewModel = vm.onlineTabState,
                        toPlayVideo = {
                            toPlayVideo(it, vm.accessToken)
                        }
                    )

                    // Offline videos are not played, and a tap here only shows a long toast.
                    1 -> SchoolVideoListScreen(
                        viewModel = vm.offlineTabState,
                        toPlayVideo = {
                            ToastUtil.showLongToast(StringResUtil.getString(R.string.tip_offline_video_not_click))
                        }
                    )
                }
            }

            //底部导航栏
            NavigationBar(Modifier, ColorPalette.Swatch96)
        }
    }

}

private fun getTabCount(vm: SchoolVideoViewModel): Int {
    return vm.tabTitles.size
}

/**
 * Launches instead of suspending, so the tab click callback, which does not suspend, can call it.
 */
private fun scrollToPage(
    scope: CoroutineScope,
    pagerState: PagerState,
    page: Int
) {
    scope.launch {
        pagerState.animateScrollToPage(page)
    }
}
