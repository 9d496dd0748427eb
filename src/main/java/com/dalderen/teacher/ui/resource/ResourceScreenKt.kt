/*
 * Builds the resource library screen in Compose: a title bar, a scrollable row of type tabs with a
 * search icon, and a pager with one list page per resource type. The view model's uiState supplies
 * the type list and the selected index, and the pager and tab row keep that index in step in both
 * directions. Swiping the pager scrolls the tab row and writes the page back to the view model.
 * Tapping a tab sets the index and animates the pager, which then re-runs the page effect with the
 * same index. Each page gets its index and a lambda that asks the view model for that group's
 * children.
 */
package com.dalderen.teacher.ui.resource

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.dalderen.lib_yyt_commonRes.bean.ResourceListDataInfo
import com.dalderen.lib_yyt_commonRes.bean.ResourceTypeListDataGroup
import com.dalderen.lib_yyt_commonRes.ui.common.LineHorizontal
import com.dalderen.lib_yyt_commonRes.ui.common.NavigationBar
import com.dalderen.lib_yyt_commonRes.ui.common.TitleBarWithBack
import com.dalderen.teacher.R
import com.braveren.base.util.clickableNoIndication

import kotlinx.coroutines.launch

import ui.palette.AppTextStyles
import ui.palette.ColorPalette

import statusbar.ScreenStatusBar

/**
 * 资源库主界面
 *
 * @param vm 资源库ViewModel
 * @param back 返回
 * @param toResourceDetail 跳转资源详情
 * @param toSearch 点击搜索
 */
@Composable
fun ResourceScreen(
    vm: ResourceTypeViewModel = viewModel(),
    back: () -> Unit,
    toResourceDetail: (ResourceListDataInfo) -> Unit,
    toSearch: () -> Unit,
) {
    // Scope tied to this composition; the tab click callback and the page effect use it to start
    // scroll animations.
    val scope = rememberCoroutineScope()
    ScreenStatusBar(true)
    val uiState by vm.uiState.collectAsStateWithLifecycle()

    // The page count lambda is read again by the pager, so the page count follows the type list
    // once it loads; an empty list gives zero pages.
    val pagerState = rememberPagerState { uiState.typeList.size }
    val tabState = rememberLazyListState()
    // 翻页后同步标签栏位置与选中索引
    LaunchedEffect(pagerState.currentPage) {
        val page = pagerState.currentPage
        // Launched in the outer scope rather than the effect's own, so this animation is not
        // cancelled when the effect restarts on the next page change. For example, swiping to page
        // 2 scrolls tab 2 toward the start of the row and sets the selected index to 2.
        scope.launch { tabState.animateScrollToItem(page) }
        vm.setCurrentTypeIndex(page)
    }

    val rootModifier = Modifier
        .fillMaxSize()

    Column(rootModifier) {
        TitleBarWithBack(title = stringResource(R.string.resource_lib), onClick = back)
        // The selected index is passed as a lambda, so it is read inside ResourceTabBar rather
        // than here.
        ResourceTabBar(
            typeList = uiState.typeList,
            tabState = tabState,
            currentIndex = { uiState.currentTypeIndex },
            onClickSearch = toSearch,
            onChange = { index ->
                vm.setCurrentTypeIndex(index)
                scope.launch { pagerState.animateScrollToPage(index) }
            }
        )
        LineHorizontal(color = ColorPalette.divider)
        // weight(1f) gives the pager all height left between the divider and the navigation bar.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(ColorPalette.pageBackground)
        ) { page ->
            ResourceListScreen(
                page,
                { index -> vm.getChildrenOfGroup(index) },
                toResourceDetail = toResourceDetail
            )
        }
        NavigationBar(color = Color.White)
    }
}

/**
 * 资源类型顶部栏，包含可滚动标签与搜索按钮。
 *
 * 使用LazyRow实现横向滚动。
 *
 * @param typeList 资源类型列表
 * @param tabState 标签栏横向滚动的状态
 * @param currentIndex 当前选择索引
 * @param onClickSearch 搜索按钮点击
 * @param onChange 切换回调，传递索引
 */
@Composable
fun ResourceTabBar(
    typeList: List<ResourceTypeListDataGroup>,
    tabState: LazyListState = rememberLazyListState(),
    currentIndex: () -> Int,
    onClickSearch: () -> Unit,
    onChange: (Int) -> Unit
) {
    // Read once per composition and compared with each tab's index. An index outside the list
    // leaves every tab in the normal style.
    val selIndex = currentIndex()

    val barModifier = Modifier.fillMaxWidth().background(color = Color.White)
    Row(
        modifier = barModifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) reserves the width left of the search icon. wrapContentWidth then centres the
        // tabs horizontally in that space when they are narrower than it.
        LazyRow(
            modifier = Modifier
                .padding(end = 6.dp)
                .weight(1f)
                .wrapContentWidth()
                .padding(vertical = 16.dp),
            state = tabState,
            verticalAlignment = Alignment.CenterVertically
        ) {
            itemsIndexed(typeList) { index, group ->
                val style = if (selIndex == index) AppTextStyles.selectedTab() else AppTextStyles.normalTab()
                // Tapping a tab reports its position through onChange. The caller updates the view
                // model and the pager, and the new style appears once the index comes back through
                // currentIndex.
                Text(
                    text = group.name,
                    modifier = Modifier.padding(start = 16.dp)
                        .clickableNoIndication { onChange(index) },
                    style = style
                )
            }
        }
        // 右侧搜索按钮
        Image(
            painter = painterResource(R.drawable.ic_search_title_bar),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 16.dp)
                .size(24.dp)
                .clickableNoIndication { onClickSearch() }
        )
    }
}
