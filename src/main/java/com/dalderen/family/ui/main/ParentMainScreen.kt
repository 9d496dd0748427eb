/*
 * Builds the parent's main screen. A modal drawer listing the children wraps a three-page pager,
 * and a custom bottom bar is drawn over the pager's bottom 49dp. Flag-driven dialogs are stacked
 * after the drawer. MainViewModel's uiState drives the drawer list, the highlighted tab and three
 * of the dialogs. UserInfoStore's login flow supplies the current student, and the dialog
 * fragment's progress flow drives the update dialog. Tab taps and child picks go to the view model
 * first and then move the pager or close the drawer; every other event is passed to the caller's
 * callbacks.
 */
package com.dalderen.family.ui.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dalderen.family.ui.index.IndexScreen
import com.dalderen.family.ui.index.IndexSideEffect
import com.dalderen.family.ui.user.UserNavEvent
import com.dalderen.family.ui.user.UserScreen
import com.dalderen.lib_yyt_commonRes.ui.BaseDialogFragment
import com.dalderen.lib_yyt_commonRes.ui.circle.ClassCircleScreen
import com.dalderen.lib_yyt_commonRes.ui.circle.DynamicAction
import com.dalderen.lib_yyt_commonRes.ui.common.NavigationBarView
import com.dalderen.lib_yyt_commonRes.ui.common.SetPasswordTipDialog
import com.dalderen.lib_yyt_commonRes.ui.common.UpdateProgressDialog
import com.dalderen.lib_yyt_commonRes.utils.UserInfoStore
import kotlinx.coroutines.launch
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.dalderen.family.R
import com.dalderen.lib_yyt_commonRes.bean.Student2
import com.braveren.base.util.noRippleClickable

import theme.ageTagColor
import theme.ageTagStyle
import theme.classTagColor
import theme.classTagStyle
import theme.disabledTagColor
import theme.nameDisabledStyle
import theme.nameStyle
import theme.orderStatusStyle
import theme.regularDisabledTextStyle
import theme.regularTextStyle
import theme.selectedTextStyle
import theme.statusDescStyle
import theme.tagDisabledStyle

/**
 * 家长端主页：首页、班级圈、我的三页，底部导航切换；左侧抽屉切换孩子。
 * 孩子信息待确认、未缴订单、设置密码提示与更新进度以弹窗显示。
 */
@Composable
fun ParentMainScreen(
    viewModel: MainViewModel = viewModel(),
    dialog: BaseDialogFragment,
    onIntentAction: (IndexSideEffect) -> Unit,
    onEvent: (UiEvent) -> Unit,
    userEvent: (UserNavEvent) -> Unit,
    onDynamicAction: (DynamicAction) -> Unit,
    onOpenSetPassword: () -> Unit,
) {
    // Collected with the lifecycle, so updates only arrive while the screen is at least started.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // A negative progress hides the update dialog; any value from 0f upward shows it.
    val progress by dialog.progress.collectAsStateWithLifecycle()
    // The current student is read from the global login flow, not from uiState. It decides which
    // drawer card is highlighted, and while it is null page 0 stays blank.
    val login by UserInfoStore.loginStateFlow.collectAsStateWithLifecycle()
    val currentStudent = login.currentStudent
    // Because gesturesEnabled is tied to isOpen, the drawer can be swiped shut but never swiped
    // open. It is opened only from code: the children-manage effect and the switch action in the
    // unpaid-orders dialog.
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    // Drawer and pager moves are suspend calls, so click lambdas launch them in this
    // composition-bound scope, which is cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    // Three pages: the home page, the class circle and the user centre; swiping is off, so only the
    // nav bar changes the page.
    val pagerState = rememberPagerState(pageCount = { 3 })
    // The drawer's own events (choose a child, add one) are handled here before the caller sees
    // them; a chosen child closes the drawer.
    val mainAction: (UiEvent) -> Unit = { event ->
        when (event) {
            is UiEvent.StudentSelected -> {
                // The view model switches the student first, then the drawer closes; the
                // highlighted card follows the login flow.
                viewModel.switchStudent(event.student)
                scope.launch { drawerState.close() }
            }
            else -> onEvent(event)
        }
    }
    ModalNavigationDrawer(
        drawerContent = {
            ParentMainDrawerContent(
                babyList = uiState.babyList,
                isSel = { it == currentStudent?.id },
                onMainAction = mainAction
            )
        },
        drawerState = drawerState,
        gesturesEnabled = drawerState.isOpen,
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // The 49dp bottom padding equals ParentMainNav's height, so page content ends above
            // the bar that the Box draws on top of it.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .padding(bottom = 49.dp)
                    .fillMaxWidth()
                    .navigationBarsPadding(),
                userScrollEnabled = false
            ) { page ->
                when (page) {
                    // Page 0 needs a student; with none it renders nothing.
                    0 -> currentStudent?.let { baby ->
                        IndexScreen(viewModel = viewModel.indexViewModelLazy, baby = baby) { effect ->
                            // Managing the children opens the drawer here; the rest is the caller's.
                            if (effect == IndexSideEffect.ShowChildrenManageDialog) {
                                scope.launch { drawerState.open() }
                            } else {
                                onIntentAction(effect)
                            }
                        }
                    }
                    // The back callback here does nothing.
                    1 -> ClassCircleScreen(back = {}, onAction = onDynamicAction)
                    2 -> UserScreen(onAction = userEvent)
                }
            }
            // The highlight comes from uiState.navCurrentIndex, not pagerState.currentPage. A tap
            // sets the index in the view model and then jumps the pager without animation, so both
            // must get the same index or the bar and page disagree.
            ParentMainNav(
                modifier = Modifier
                    .navigationBarsPadding()
                    .align(Alignment.BottomCenter),
                isSel = { uiState.navCurrentIndex == it },
                onClickItem = { index ->
                    viewModel.setTabIndex(index)
                    scope.launch { pagerState.scrollToPage(index) }
                }
            )
            // Drawn last, so it sits above the nav bar at the bottom, with a transparent colour.
            NavigationBarView(Modifier.align(Alignment.BottomCenter), Color.Transparent)
        }
    }
    // 孩子信息确认
    if (uiState.showConfirmedByParentDialog) {
        // Confirming goes to the view model, while editing is forwarded to the caller as
        // ToEditStuInfo.
        ConfirmedByParentDialog(
            name = uiState.confirmedByParentDialogName,
            sex = uiState.confirmedByParentDialogSex,
            birthday = uiState.confirmedByParentDialogBirthday,
            onConfirm = { viewModel.confirmCurrentStudent() },
            toEdit = { onEvent(UiEvent.ToEditStuInfo) }
        )
    }
    // 未缴订单
    if (uiState.showUnpaidOrdersDialog) {
        // onPay sends nothing when the view model has no selectedOrder. onSwitch opens the drawer
        // but leaves this dialog showing.
        UnpaidOrdersDialog(
            icon = uiState.unpaidOrdersDialogIcon,
            tip = uiState.unpaidOrdersDialogTip,
            pay = uiState.unpaidOrdersDialogPay,
            switch = uiState.unpaidOrdersDialogSwitch,
            canClose = viewModel.canPay,
            onPay = { viewModel.selectedOrder?.let { onEvent(UiEvent.OrderSelected(it)) } },
            onSwitch = { scope.launch { drawerState.open() } },
            onClose = { viewModel.removePaidOrder() }
        )
    }
    // 设置密码提示
    if (uiState.showSetPasswordTip) {
        // Both buttons clear the flag; on confirm it is cleared before the set-password screen is
        // opened.
        SetPasswordTipDialog(
            closeEvent = { viewModel.clearPwdFlag() },
            onConfirm = {
                viewModel.clearPwdFlag()
                onOpenSetPassword()
            }
        )
    }
    // 更新进度
    if (progress >= 0f) {
        // An empty trailing callback is passed, and the dialog shows for as long as progress stays
        // at 0f or above.
        UpdateProgressDialog(state = progress) { }
    }
}

/**
 * 未缴订单弹窗：[pay] 为空时不显示去缴费，[switch] 为空时不显示切换孩子；
 * 订单被锁定时（[canClose] 为 false）不能关闭。
 */
@Composable
fun UnpaidOrdersDialog(
    icon: Int,
    tip: String,
    pay: String,
    switch: String,
    canClose: Boolean,
    onPay: () -> Unit,
    onSwitch: () -> Unit,
    onClose: () -> Unit,
) {
    // A back press or outside tap closes the dialog only when canClose is true; otherwise the
    // request is ignored and only pay or switch remain.
    Dialog(onDismissRequest = { if (canClose) onClose() }) {
        Column(
            modifier = Modifier
                .width(290.dp)
                .background(Color.White, RoundedCornerShape(12.dp))
                .padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(painterResource(icon), null, Modifier.size(60.dp))
            Text(tip, Modifier.padding(top = 12.dp), style = regularTextStyle)
            // An empty label hides the action entirely; the same rule applies to switch below.
            if (pay.isNotEmpty()) {
                Text(pay, Modifier.padding(top = 16.dp).noRippleClickable { onPay() }, style = selectedTextStyle)
            }
            if (switch.isNotEmpty()) {
                Text(switch, Modifier.padding(top = 12.dp).noRippleClickable { onSwitch() }, style = regularTextStyle)
            }
            if (canClose) {
                // The cancel button follows the same canClose rule as the dismiss request above.
                Text(stringResource(R.string.cancel), Modifier.padding(top = 12.dp).noRippleClickable { onClose() }, style = regularTextStyle)
            }
        }
    }
}

/** 底部导航：首页、班级圈、我的 */
@Composable
fun ParentMainNav(modifier: Modifier = Modifier, isSel: (Int) -> Boolean, onClickItem: (Int) -> Unit) {
    // The 49dp height must match the pager's bottom padding in ParentMainScreen; change both
    // together.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(49.dp)
            .background(Color.White)
    ) {
        // Each item passes a fixed page index, 0 to 2, matching the pager's page order. The *_sel
        // drawable goes into iconOff, which ParentMainNavItem draws when the tab is selected.
        ParentMainNavItem(Modifier.weight(1f), stringResource(R.string.main_nav_index), R.drawable.ic_parent_nav_index_nor, R.drawable.ic_parent_nav_index_sel, { isSel(0) }) { onClickItem(0) }
        ParentMainNavItem(Modifier.weight(1f), stringResource(R.string.main_nav_class), R.drawable.ic_parent_nav_class_nor, R.drawable.ic_parent_nav_class_sel, { isSel(1) }) { onClickItem(1) }
        ParentMainNavItem(Modifier.weight(1f), stringResource(R.string.main_nav_user), R.drawable.ic_parent_nav_user_nor, R.drawable.ic_parent_nav_user_sel, { isSel(2) }) { onClickItem(2) }
    }
}

/**
 * Lists the children as cards keyed by student id, so ids in babyList must be unique or LazyColumn
 * rejects the duplicate key. isSel is called with a card's id and compared against the current
 * student's id by the caller. A 20dp spacer ends the list.
 */
@Composable
fun ParentMainDrawerContent(babyList: List<Student2>, isSel: (Any) -> Boolean, onMainAction: (UiEvent) -> Unit) {
    ModalDrawerSheet(Modifier.width(315.dp), RectangleShape, Color.White) {
        // The sheet's content is a column, so weight(1f) lets the list take the sheet's full
        // height.
        LazyColumn(Modifier.weight(1f)) {
            items(babyList, key = { it.id }) {
                ParentMainDrawerContentItem(it, isSel) { onMainAction(UiEvent.StudentSelected(it)) }
            }
            item {
                Spacer(Modifier.height(20.dp))
            }
        }
    }
}

/**
 * Draws one child card: a background image sized by a 3.15 aspect ratio, with a 70dp row laid over
 * its top. The row holds the photo, an order badge, the name, age, school and class. When
 * isLeave() is true, the tap is ignored and every text and tag switches to its disabled style.
 */
@Composable
fun ParentMainDrawerContentItem(item: Student2, isSel: (Any) -> Boolean, onClick: () -> Unit) {
    val context = LocalContext.current
    val leave = item.isLeave()
    // Students on leave cannot be selected
    Box(Modifier.fillMaxWidth().noRippleClickable { if (!leave) onClick() }) {
        // Background choice: on-leave wins over selected, and selected wins over the normal image.
        Image(painterResource(if (leave) R.mipmap.bg_student_item_disable else if (isSel(item.id)) R.mipmap.bg_student_item_sel else R.mipmap.bg_student_item), null, Modifier.fillMaxWidth().aspectRatio(3.15f), contentScale = ContentScale.FillBounds)
        Row(Modifier.align(Alignment.TopCenter).fillMaxWidth().height(70.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.height(70.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                // The default head icon shows while the photo loads and again if it fails.
                AsyncImage(ImageRequest.Builder(context).data(item.photoPath).placeholder(R.drawable.default_head_icon).error(R.drawable.default_head_icon).build(), item.stuName, Modifier.padding(start = 32.dp, end = 6.dp).size(42.dp).clip(CircleShape).border(1.dp, Color.White, CircleShape), contentScale = ContentScale.FillBounds)
                // The pay-status label appears only when orderCount is above zero.
                if (item.orderCount > 0) Text(stringResource(R.string.student_order_status_pay), Modifier.padding(top = 10.dp), style = orderStatusStyle)
            }
            Column(Modifier.fillMaxHeight(), verticalArrangement = Arrangement.Center) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(item.stuName, style = if (leave) nameDisabledStyle else nameStyle)
                    Box(Modifier.padding(start = 8.dp, end = 4.dp).wrapContentWidth().height(20.dp).background(if (leave) disabledTagColor else ageTagColor, RoundedCornerShape(6.dp)).padding(horizontal = 4.dp), contentAlignment = Alignment.Center) {
                        Text(item.age2, style = if (leave) tagDisabledStyle else ageTagStyle)
                    }
                    // statusDesc is shown only for a student on leave.
                    if (leave) Text(item.statusDesc, Modifier.padding(start = 20.dp, end = 40.dp), style = statusDescStyle)
                }
                Row(Modifier.padding(end = 40.dp).fillMaxWidth()) {
                    Text(item.schoolName, Modifier.padding(top = 6.dp, end = 6.dp).weight(1f), style = if (leave) regularDisabledTextStyle else regularTextStyle)
                }
                Box(Modifier.padding(top = 6.dp, end = 6.dp).wrapContentWidth().height(20.dp).background(if (leave) disabledTagColor else classTagColor, RoundedCornerShape(6.dp)).padding(horizontal = 6.dp), contentAlignment = Alignment.Center) {
                    Text(item.className, style = if (leave) tagDisabledStyle else classTagStyle)
                }
            }
        }
    }
}

/**
 * Draws one bottom-bar tab. isSelBtn is evaluated once per composition, and the result picks both
 * the icon and the text style: iconOff and selectedTextStyle when selected, iconOn and
 * regularTextStyle otherwise.
 */
@Composable
fun ParentMainNavItem(modifier: Modifier = Modifier, name: String, iconOn: Int, iconOff: Int, isSelBtn: () -> Boolean, onClick: () -> Unit) {
    val isSel = isSelBtn()
    Column(modifier.padding(top = 2.dp).fillMaxHeight().noRippleClickable { onClick() }, Arrangement.Center, Alignment.CenterHorizontally) {
        Image(painterResource(if (isSel) iconOff else iconOn), name, Modifier.size(24.dp))
        Spacer(Modifier.height(4.dp))
        Text(name, style = if (isSel) selectedTextStyle else regularTextStyle)
    }
}
