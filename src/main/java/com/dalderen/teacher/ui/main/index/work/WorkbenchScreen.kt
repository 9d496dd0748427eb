/*
 * Draws the workbench as one vertically scrolling column inside a pull-refresh box, all read from
 * the view model's uiState. Pulling calls loadWorkData, and whenever isRefreshing is false the
 * column is scrolled back to its top. The title bar reads the login state on its own, while the
 * banner, menu, backlog and notice or look cards read uiState. A tip dialog is drawn over
 * everything while showTipDialog is true. The private composables only lay out the title bar, the
 * white group cards, group titles and tabs.
 */
package com.dalderen.teacher.ui.main.index.work

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.dalderen.lib_yyt_commonRes.ui.common.TipDialog
import com.dalderen.lib_yyt_commonRes.utils.UserInfoStore
import com.dalderen.teacher.R
import com.braveren.base.util.clickModifier
import kotlinx.coroutines.launch
import ui.palette.AppTextStyles
import ui.palette.ColorPalette

/**
 * 工作台：轮播图、常用菜单（可拖动排序）、我的待办、通知公告与看吧。
 * 跳转都交给 [onAction]，菜单点击和排序交给 [viewModel]。
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WorkbenchScreen(
    viewModel: WorkbenchViewModel = viewModel(),
    onAction: (HomeAction) -> Unit
) {
    // Collected with the lifecycle, so updates pause while the screen is below STARTED.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Used as an Activity for menu clicks and the phone call; when it is not one, those calls are
    // skipped.
    val context = LocalContext.current
    // Tab clicks run the pager scroll in this scope, outside composition.
    val scope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    // The spinner follows uiState.isRefreshing; a pull only calls loadWorkData, so the view model
    // has to set and clear the flag.
    val refreshState = rememberPullRefreshState(uiState.isRefreshing, { viewModel.loadWorkData() })
    // A finished refresh brings the page back to its top.
    LaunchedEffect(uiState.isRefreshing) {
        // The effect also runs on first composition, so a first state with isRefreshing false
        // scrolls to the top as well.
        if (!uiState.isRefreshing) ScrollToStartEffect(scrollState)()
    }

    // pullRefresh on the box takes the column's nested scroll, so pulling past the top of the
    // content starts a refresh.
    Box(
        Modifier
            .fillMaxSize()
            .background(ColorPalette.Swatch64)
            .pullRefresh(refreshState)
    ) {
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
        ) {
            WorkbenchTitleBar(onAction)
            val banners = uiState.workData.viewpager
            // With no banners the pager is left out, so it never gets zero pages.
            if (banners.isNotEmpty()) {
                val bannerState = rememberPagerState(pageCount = { banners.size })
                // Height follows width at 2.5 to 1, e.g. 330 dp wide gives 132 dp high.
                HorizontalPager(
                    state = bannerState,
                    modifier = Modifier
                        .padding(start = 15.dp, top = 10.dp, end = 15.dp)
                        .fillMaxWidth()
                        .aspectRatio(2.5f)
                ) { page ->
                    AsyncImage(
                        model = banners[page].pic,
                        contentDescription = banners[page].name,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(RoundedCornerShape(8.dp))
                            .clickModifier { onAction(HomeAction.ShowBanner(banners[page])) }
                    )
                }
            }
            // 常用菜单：拖动结束即保存顺序，"更多"进入菜单列表
            WorkbenchGroup {
                // Moves go to moveMenuItem one at a time, and saveMyMenu is only asked for when a
                // drag ends.
                MenuLayout(
                    modifier = Modifier.padding(vertical = 10.dp),
                    dataList = uiState.menuData,
                    onMove = { from, to -> viewModel.moveMenuItem(from, to) },
                    onDragFinish = { viewModel.saveMyMenu() },
                    isDraggable = false,
                    onClickItem = { menu -> (context as? Activity)?.let { viewModel.onMenuItemClick(it, menu) } },
                    onMoreClick = { onAction(HomeAction.ToMenuList) }
                )
            }
            // 我的待办
            WorkbenchGroup {
                WorkbenchGroupTitle(stringResource(R.string.my_backlog)) { onAction(HomeAction.ToBacklog) }
                // An empty list shows the no-backlog text in place of rows; each row passes its
                // own item to ShowBacklog.
                val commission = uiState.workData.commission
                if (commission.isEmpty()) {
                    WorkbenchGroupEmpty(stringResource(R.string.no_backlog))
                } else {
                    commission.forEach { bean ->
                        WorkbenchCommissionItem(backLogBean = bean, onClick = { onAction(HomeAction.ShowBacklog(it)) })
                    }
                }
            }
            // 通知公告 / 看吧，两页同高（listHeight 取两者中较长的一页）
            WorkbenchGroup {
                // Two fixed pages, 0 for notices and 1 for the look list; currentPage chooses the
                // bold tab and where More leads.
                val pagerState = rememberPagerState(pageCount = { 2 })
                Row(Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 12.dp)) {
                    WorkbenchTab(stringResource(R.string.notice_affiche), pagerState.currentPage == 0) {
                        // The action from PagerScrollEffect runs inside the launched coroutine, so
                        // the pager moves without holding up the click.
                        scope.launch { PagerScrollEffect(pagerState, 0)() }
                    }
                    WorkbenchTab(stringResource(R.string.look_list), pagerState.currentPage == 1) {
                        scope.launch { PagerScrollEffect(pagerState, 1)() }
                    }
                    Spacer(Modifier.weight(1f))
                    Text(
                        stringResource(R.string.more),
                        style = AppTextStyles.itemDesc(),
                        modifier = Modifier.clickModifier {
                            // Read at click time, so More opens the list of the page showing then;
                            // e.g. on page 1 it goes to ToLookList.
                            onAction(if (pagerState.currentPage == 0) HomeAction.ToNotice else HomeAction.ToLookList)
                        }
                    )
                }
                // Height comes from viewModel.listHeight in dp, not from the pages' content, e.g.
                // 200 gives 200.dp on both pages; top alignment keeps a shorter page at the top of
                // that height instead of centred.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(viewModel.listHeight.dp),
                    verticalAlignment = Alignment.Top
                ) { page ->
                    Column(Modifier.fillMaxWidth()) {
                        if (page == 0) {
                            val news = uiState.workData.newAffiche
                            // An empty list draws only the empty text, as forEachIndexed then has
                            // nothing to draw.
                            if (news.isEmpty()) WorkbenchGroupEmpty(stringResource(R.string.no_notice))
                            // isNoLast is false only for the final item; e.g. with 3 items it is
                            // true at indexes 0 and 1 and false at 2.
                            news.forEachIndexed { index, item ->
                                WorkbenchNewsItem(
                                    item = item,
                                    isNoLast = { index != news.lastIndex },
                                    onClickItem = { onAction(HomeAction.ShowNews(it)) }
                                )
                            }
                        } else {
                            val looks = uiState.lookData
                            if (looks.isEmpty()) WorkbenchGroupEmpty(stringResource(R.string.no_look))
                            // Every look item opens the look list, not the item itself.
                            looks.forEachIndexed { index, item ->
                                WorkbenchLookItem(
                                    item = item,
                                    isNoLast = { index != looks.lastIndex },
                                    onClickItem = { onAction(HomeAction.ToLookList) }
                                )
                            }
                        }
                    }
                }
            }
            // 教学资源
            WorkbenchGroup {
                // This card has only its title row with More; nothing else is drawn in it.
                WorkbenchGroupTitle(stringResource(R.string.teach_resource)) { onAction(HomeAction.ToResource) }
            }
            // Leaves 20 dp under the last card at the end of the scroll.
            Spacer(Modifier.height(20.dp))
        }
        // Drawn after the column, so it sits on top of it, centred at the box's top edge.
        PullRefreshIndicator(uiState.isRefreshing, refreshState, Modifier.align(Alignment.TopCenter))
    }

    // 菜单状态为 2 时的提示（无权限等），可拨打客服电话
    if (uiState.showTipDialog) {
        // Both buttons first hide the dialog through showTip(false) with empty texts; the positive
        // one then asks for the call, only when the context is an Activity.
        TipDialog(
            title = uiState.tipDialogTitle,
            description = uiState.tipDialogDesc,
            positiveText = stringResource(R.string.call_service),
            negativeText = stringResource(R.string.cancel),
            onClick = { viewModel.showTip(false, "", "") },
            onPositive = {
                viewModel.showTip(false, "", "")
                (context as? Activity)?.let { viewModel.callPhone(it) }
            }
        )
    }
}

@Composable
private fun WorkbenchTitleBar(onAction: (HomeAction) -> Unit) {
    // Read straight from UserInfoStore rather than uiState, so name and school follow the login
    // state on their own.
    val loginState by UserInfoStore.loginStateFlow.collectAsStateWithLifecycle()
    Row(
        Modifier
            .statusBarsPadding()
            .fillMaxWidth()
            .height(48.dp)
            .padding(horizontal = 15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 lets the name column take the spare width and pushes both icons to the right
        // end.
        Column(Modifier.weight(1f)) {
            Text(loginState.getTeacherName(), style = AppTextStyles.titleStyle)
            // No current school shows an empty line instead of null text.
            Text(loginState.currentSchool?.schoolName.orEmpty(), style = AppTextStyles.itemDesc())
        }
        Image(
            painterResource(R.drawable.ic_workbench_scan),
            contentDescription = stringResource(R.string.scan),
            modifier = Modifier.size(24.dp).clickModifier { onAction(HomeAction.ToScan) }
        )
        Spacer(Modifier.size(16.dp))
        Image(
            painterResource(R.drawable.ic_workbench_message),
            contentDescription = stringResource(R.string.message),
            modifier = Modifier.size(24.dp).clickModifier { onAction(HomeAction.ToMsg) }
        )
    }
}

@Composable
private fun WorkbenchGroup(content: @Composable () -> Unit) {
    // Padding comes before background, so the 15 dp sides and 12 dp top stay outside the white
    // rounded card.
    Column(
        Modifier
            .padding(start = 15.dp, top = 12.dp, end = 15.dp)
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(10.dp))
    ) {
        content()
    }
}

@Composable
private fun WorkbenchGroupTitle(title: String, onMore: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(title, style = AppTextStyles.itemTitle())
        // The weighted spacer pushes More to the right edge.
        Spacer(Modifier.weight(1f))
        Text(stringResource(R.string.more), style = AppTextStyles.itemDesc(), modifier = Modifier.clickModifier { onMore() })
    }
}

@Composable
private fun WorkbenchTab(title: String, selected: Boolean, onClick: () -> Unit) {
    // The selected tab differs only by text style: the title style against the description style.
    Text(
        title,
        style = if (selected) AppTextStyles.itemTitle() else AppTextStyles.itemDesc(),
        modifier = Modifier.padding(end = 20.dp).clickModifier { onClick() }
    )
}
