/*
 * Shows a paged list of bills with a filter drawer that slides in from the right. Paging items are
 * collected here and handed to the view model, while the view model's `uiState` supplies the
 * current filter selections shown in the drawer. Filter intents from the drawer go to
 * `viewModel.handleIntent`, but tapping a bill goes to the caller's `onAction` instead. The layout
 * direction is flipped to Rtl around the drawer so it opens from the right, then set back to Ltr
 * for both the drawer body and the page.
 */
package com.dalderen.family.ui.bill

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.dalderen.family.R
import com.dalderen.lib_yyt_commonRes.bean.BillListDataInfoItem
import com.dalderen.lib_yyt_commonRes.bean.SchoolTermYearListDataInfo
import com.dalderen.lib_yyt_commonRes.ui.common.ButtonResetOk
import com.dalderen.lib_yyt_commonRes.ui.common.ButtonView
import com.dalderen.lib_yyt_commonRes.ui.common.LineView
import com.dalderen.lib_yyt_commonRes.ui.common.RefreshListView
import com.dalderen.lib_yyt_commonRes.ui.common.TitleBar
import com.braveren.base.util.noRippleClickable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import systembar.StatusBarDarkIcons
import theme.amountTextStyle
import theme.highlightStatusTextStyle
import theme.nameTextStyle
import theme.orderNoTextStyle
import theme.pageBackgroundColor
import theme.paymentStatusTextStyle
import theme.secondaryTextStyle
import theme.sectionTitleStyle
import theme.statusTextStyle

@Composable
fun BillListScreen(
    viewModel: BillListViewModel = viewModel(),
    back: () -> Unit,
    onAction: (BillListIntent) -> Unit,
) {
    // Collecting the flow in composition gives one `LazyPagingItems` instance. `RefreshListView`
    // reads it directly, and the view model also gets a reference to it below.
    val lazyPagingItems = viewModel.pagingDataFlow.collectAsLazyPagingItems()

    // 设置 LazyPagingItems 到 ViewModel
    DisposableEffect(Unit) {
        viewModel.setLazyPagingItems(lazyPagingItems)
        onDispose { }
    }

    StatusBarDarkIcons(true)

    // Needed because `DrawerState.open` and `close` are suspend functions and cannot be called
    // from click or back callbacks directly.
    val coroutineScope = rememberCoroutineScope()
    // Collected with lifecycle awareness, so updates stop while the screen is below the started
    // state. Every filter value passed to the drawer comes from this state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val drawerState = rememberDrawerState(DrawerValue.Closed)

    Surface(modifier = Modifier.fillMaxSize()) {
        // 使用 Rtl 让抽屉从右侧弹出，内容再切回 Ltr
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            // Gestures are enabled only while the drawer is open. A swipe can drag it shut but
            // cannot open it; only the title bar lambda opens it.
            ModalNavigationDrawer(
                drawerContent = {
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                        // Back is intercepted only while the drawer is open. Because
                        // `launchCloseDrawer` toggles, this path always closes it. When the drawer
                        // is closed, back is left to other handlers.
                        BackHandler(enabled = drawerState.isOpen) {
                            launchCloseDrawer(coroutineScope, drawerState)
                        }
                        // Reset and Ok close the drawer and are also forwarded, while selection
                        // intents only update state and keep the drawer open. The close runs in a
                        // launched coroutine, so `handleIntent` does not wait for the animation.
                        BillListDrawerContent(
                            basicStatus = uiState.basicStatus,
                            paymentStatus = uiState.paymentStatus,
                            termNum = uiState.termNum,
                            termYear = uiState.termYear,
                            termYearList = uiState.termYearList,
                            onAction = {
                                if (it == BillListIntent.ClickReset || it == BillListIntent.ClickOk) {
                                    launchCloseDrawer(coroutineScope, drawerState)
                                }
                                viewModel.handleIntent(it)
                            }
                        )
                    }
                },
                drawerState = drawerState,
                gesturesEnabled = drawerState.isOpen
            ) {
                // Switches back to Ltr so the page content is not mirrored by the surrounding Rtl
                // provider.
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(pageBackgroundColor),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The trailing lambda toggles the drawer, so with the drawer closed it
                        // opens it.
                        TitleBar(
                            titleText = stringResource(R.string.title_bill_list),
                            actionIcon = R.drawable.ic_filter,
                            backClick = back
                        ) {
                            launchCloseDrawer(coroutineScope, drawerState)
                        }

                        // Items are keyed by `item.id`. A tap emits `BillItemClicked` to the outer
                        // `onAction` and bypasses the view model.
                        RefreshListView(
                            modifier = Modifier.fillMaxSize(),
                            items = lazyPagingItems,
                            itemKey = { item -> item.id }
                        ) { _, item ->
                            BillListItem(item = item) {
                                // 缴费项目点击事件
                                onAction(BillListIntent.BillItemClicked(item))
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Toggles rather than only closing: it reads `isOpen` when the coroutine runs, closing an open
 * drawer and opening a closed one. Callers that need a close call it only while the drawer is
 * open.
 */
private fun launchCloseDrawer(scope: CoroutineScope, drawerState: DrawerState) {
    scope.launch {
        if (drawerState.isOpen) {
            drawerState.close()
        } else {
            drawerState.open()
        }
    }
}

@Composable
fun BillListItem(
    item: BillListDataInfoItem,
    onClick: () -> Unit
) {
    // Padding is applied twice. The first padding is the outer margin outside the white rounded
    // background, the second is inner spacing. There is no bottom inner padding because the last
    // row has a fixed 42dp height. `noRippleClickable` comes after both paddings, so it applies to
    // the area inside the inner padding.
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(10.dp))
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .noRippleClickable { onClick() }
    ) {

        // The order number takes the remaining width through `weight(1f)`, which pushes the
        // generation time to the right edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = item.revenueOrder,
                modifier = Modifier.weight(1f),
                style = orderNoTextStyle
            )
            Text(text = item.generateTime, style = secondaryTextStyle)
        }

        // `IntrinsicSize.Min` gives the row a bounded height equal to its tallest child. This lets
        // the `Box` below fill that height.
        Row(
            modifier = Modifier
                .padding(top = 16.dp, bottom = 12.dp)
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(text = item.stuName, style = nameTextStyle)
                Text(
                    text = stringResource(R.string.format_bill_class_name, item.className),
                    modifier = Modifier.padding(top = 8.dp),
                    style = secondaryTextStyle
                )
                Text(
                    text = item.getEndDateTime(),
                    modifier = Modifier.padding(top = 8.dp),
                    style = secondaryTextStyle
                )
            }
            // Filling the row's height lets the amount align to the bottom-right, level with the
            // last line of the left column.
            Box(modifier = Modifier.fillMaxHeight()) {
                Text(
                    text = item.amountReceivable.toString(),
                    modifier = Modifier.align(Alignment.BottomEnd),
                    style = amountTextStyle
                )
            }
        }

        LineView.LineHorizontal()

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(42.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only `basicStatus == 3` gets the highlight style; every other value uses the normal
            // status style.
            Text(
                text = item.getBasicStatusName(),
                modifier = Modifier.weight(1f),
                style = if (item.basicStatus == 3) highlightStatusTextStyle else statusTextStyle
            )
            // Here `paymentStatus` is compared as an Int. Only `2` shows the unpaid string; any
            // other value, including unexpected ones, shows the paid string.
            Text(
                text = stringResource(
                    if (item.paymentStatus == 2) R.string.payment_status_unpay else R.string.payment_status_payed
                ),
                style = paymentStatusTextStyle
            )
            Image(
                painter = painterResource(R.drawable.ic_arrow_right_gray_12),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 6.dp)
                    .size(12.dp)
            )
        }
    }
}

@Composable
fun BillListDrawerContent(
    basicStatus: String,
    paymentStatus: String,
    termNum: String,
    termYear: String,
    termYearList: List<SchoolTermYearListDataInfo>,
    onAction: (BillListIntent) -> Unit
) {
    // The sheet is fixed at 260dp wide with square corners and a white container.
    ModalDrawerSheet(
        modifier = Modifier.width(260.dp),
        drawerShape = RectangleShape,
        drawerContainerColor = Color.White
    ) {
        // The whole drawer body scrolls vertically. Because of that, the lazy grid inside needs a
        // bounded maximum height.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
        ) {
            Text(text = stringResource(id = R.string.bill_filter_payment_status), style = sectionTitleStyle)
            Row(
                modifier = Modifier
                    .padding(vertical = 12.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // An empty string means no payment-status filter. Each button is marked selected
                // when its value equals the current state, so exactly one of `""`, `"2"` and `"3"`
                // is highlighted when the state holds one of them.
                ButtonView.buttonWhiteBordLg(stringResource(R.string.bill_payment_status_all), paymentStatus == "") {
                    onAction(BillListIntent.PaymentStatusSelected(""))
                }
                ButtonView.buttonWhiteBordLg(stringResource(R.string.bill_payment_status_2), paymentStatus == "2") {
                    onAction(BillListIntent.PaymentStatusSelected("2"))
                }
                ButtonView.buttonWhiteBordLg(stringResource(R.string.bill_payment_status_3), paymentStatus == "3") {
                    onAction(BillListIntent.PaymentStatusSelected("3"))
                }
            }
            LineView.LineHorizontal()
            Text(
                text = stringResource(id = R.string.bill_filter_term_year),
                modifier = Modifier.padding(top = 16.dp),
                style = sectionTitleStyle
            )
            // `heightIn(max = 1000.dp)` gives the grid a finite height limit inside the vertical
            // scroll. Compose does not allow a lazy list to be measured with an unbounded height
            // in a scroll container of the same direction. The grid uses three columns with 6dp
            // gaps.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 1000.dp),
                contentPadding = PaddingValues(vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // The first cell is the "all years" option, selected when `termYear` is empty. For
                // example, with two years in `termYearList` the grid holds three cells in a single
                // row.
                item {
                    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                        ButtonView.buttonWhiteBordLg(stringResource(R.string.term_year_all), termYear == "") {
                            onAction(BillListIntent.TermYearSelected(""))
                        }
                    }
                }
                // Each year button is selected when its `key` equals the current `termYear`, and
                // tapping it emits that key.
                items(termYearList) { info ->
                    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                        ButtonView.buttonWhiteBordLg(info.getName(), info.key == termYear) {
                            onAction(BillListIntent.TermYearSelected(info.key))
                        }
                    }
                }

            }
            // 选择学年后才显示学期筛选
            if (termYear.isNotEmpty()) {
                // The term section depends on a year being chosen. If the year is set back to
                // empty, the section disappears, but this composable does not change `termNum`.
                LineView.LineHorizontal()
                Text(
                    text = stringResource(id = R.string.bill_filter_term_num),
                    modifier = Modifier.padding(top = 16.dp),
                    style = sectionTitleStyle
                )
                Row(
                    modifier = Modifier
                        .padding(vertical = 12.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // The term number uses the same empty-means-all convention, with `"1"` and
                    // `"2"` as the only specific values offered.
                    ButtonView.buttonWhiteBordLg(stringResource(R.string.term_num_all), termNum == "") {
                        onAction(BillListIntent.TermNumSelected(""))
                    }
                    ButtonView.buttonWhiteBordLg(stringResource(R.string.term_num_1), termNum == "1") {
                        onAction(BillListIntent.TermNumSelected("1"))
                    }
                    ButtonView.buttonWhiteBordLg(stringResource(R.string.term_num_2), termNum == "2") {
                        onAction(BillListIntent.TermNumSelected("2"))
                    }
                }
            }
            // Leaves a fixed gap between the last filter section and the reset and confirm
            // buttons.
            Spacer(modifier = Modifier.height(60.dp))
            // Both buttons only emit intents. `BillListScreen` checks for these two intents to
            // close the drawer before forwarding them.
            ButtonResetOk(
                onReset = { onAction(BillListIntent.ClickReset) },
                onOk = { onAction(BillListIntent.ClickOk) }
            )
        }
    }
}
