/*
 * Builds the notification screen as a column: a title bar, an optional tab bar, and a horizontal
 * pager whose pages show the inbox and outbox lists from MessageViewModel's two child view models.
 * The tab bar and the pager share one PagerState, so the selected tab follows swipes. Tab taps
 * animate the pager through a coroutine launched from the composition's scope. The pager takes the
 * remaining height above the navigation bar.
 */
package com.dalderen.teacher.ui.message

import com.dalderen.lib_yyt_commonRes.bean.MessageListDataInfoItem
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dalderen.lib_yyt_commonRes.ui.common.NavigationBar
import com.dalderen.lib_yyt_commonRes.ui.common.TabBar
import com.dalderen.lib_yyt_commonRes.ui.common.TitleBarWithBack
import ui.palette.ColorPalette
import com.dalderen.teacher.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import effects.ScreenEffects

/**
 * 通知页 Compose 入口
 *
 * 渲染 TitleBarWithBack + TabBar(收件箱/发件箱) + HorizontalPager(MessageListScreen)
 * 不包裹 LazyColumn，由子 Screen 自行管理滚动
 *
 * hideTabs=true 时隐藏 Tab 栏，仅显示标题栏 + 列表
 */
@Composable
fun MessageScreen(
    viewModel: MessageViewModel = viewModel(),
    back: () -> Unit,
    toMessageDetail: (MessageListDataInfoItem) -> Unit,
    toRecipient: () -> Unit,
    toCreateMessage: () -> Unit,
    hideTabs: Boolean = false,
) {
    // This scope belongs to this composition, so a tab animation already launched is cancelled
    // when the screen leaves.
    val scope = rememberCoroutineScope()
    ScreenEffects.Apply(true)

    // hideTabs=true 时只需 1 页（收件箱），避免切换到发件箱
    val pagerState = rememberPagerState(pageCount = { if (hideTabs) 1 else viewModel.tabTitles.size })

    Column(modifier = Modifier.fillMaxSize()) {
        TitleBarWithBack(
            title = stringResource(R.string.message_notification),
            backAction = back
        )

        // hideTabs=true 时不显示 TabBar，仅显示标题栏 + 列表
        if (!hideTabs) {
            // Rendered only when tabs are shown. The tab titles come from the view model in the
            // same order as the pager pages.
            TabBar(
                modifier = Modifier
                    .background(Color.White),
                tabs = viewModel.tabTitles,
                pagerState = pagerState,
                onTabSelected = { index ->
                    scrollToPage(scope, pagerState, index)
                }
            )
        }

        // weight(1f) gives the pager all the height left between the top bars and the navigation
        // bar.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(ColorPalette.Swatch96)
        ) { page ->
            when (page) {
                // The page index follows the tab order: 0 is the inbox and 1 is the outbox. With
                // hideTabs the page count is 1, so only page 0 ever renders.
                0 -> MessageListScreen(
                    viewModel = viewModel.inboxViewModel,
                    toMessageDetail = toMessageDetail,
                    toRecipient = toRecipient,
                    toCreateMessage = toCreateMessage
                )
                1 -> MessageListScreen(
                    viewModel = viewModel.outboxViewModel,
                    toMessageDetail = toMessageDetail,
                    toRecipient = toRecipient,
                    toCreateMessage = toCreateMessage
                )
            }
        }

        NavigationBar(
            color = ColorPalette.Swatch96
        )
    }
}

/**
 * Launches in the remembered scope so that a non-suspending click callback can run the suspending
 * animateScrollToPage.
 */
private fun scrollToPage(scope: CoroutineScope, pagerState: PagerState, page: Int) {
    scope.launch {
        pagerState.animateScrollToPage(page)
    }
}
