/*
 * Renders a teacher attendance page for one month: a title bar, a pull-to-refresh scroll area with
 * a month calendar, up to three pairs of sign-in and sign-out rows for the selected day, and an
 * optional leave list. AttendanceCalendarScreen reads a single uiState flow from
 * AttendanceViewModel and passes slices of it down to the smaller composables below it. User input
 * flows back up as AttendanceIntent values. Day picks go to the view model, status-tag taps first
 * call fillWebBean and then reach the caller's onAction, and approval-record taps go straight to
 * onAction. Data is reloaded each time the lifecycle owner resumes and on every pull.
 */
package com.dalderen.lib_yyt_commonRes.ui.attendance

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.bean.CalendarDay
import com.dalderen.lib_yyt_commonRes.bean.TeacherAttendanceInfoApprove
import com.dalderen.lib_yyt_commonRes.bean.TeacherAttendanceInfoLeave
import com.dalderen.lib_yyt_commonRes.bean.TeacherAttendanceStatus
import com.dalderen.lib_yyt_commonRes.ui.common.CalendarMonth
import com.dalderen.lib_yyt_commonRes.ui.common.LineView
import com.dalderen.lib_yyt_commonRes.ui.common.LoadingView
import com.dalderen.lib_yyt_commonRes.ui.common.TitleBarString
import com.dalderen.lib_yyt_commonRes.ui.common.VerticalLineView
import com.braveren.base.util.noRippleClickable

import ui.palette.AppTextStyles
import ui.palette.ColorPalette

import permission.PermissionWriteExternalStorage

/**
 * Root screen composable. The view model defaults to the one scoped to the current
 * ViewModelStoreOwner, so callers only need to supply the back and action handlers.
 * ExperimentalMaterialApi is opted into for the Material pull-refresh APIs.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AttendanceCalendarScreen(
    viewModel: AttendanceViewModel = viewModel(),
    back: () -> Unit,
    onAction: (AttendanceIntent) -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The effect is keyed on the lifecycle owner, so if the owner changes, onDispose removes the
    // old observer and a new one is attached.
    DisposableEffect(lifecycleOwner) {
        // 页面回到前台时重新加载数据
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // A newly added observer is brought up to the owner's current state, so this also
                // fires when the screen first appears on an already resumed owner. That gives the
                // initial load as well as a reload after returning from another page.
                Lifecycle.Event.ON_RESUME -> viewModel.refreshCalendar()
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer when the effect leaves composition keeps a disposed screen from
        // triggering refreshes on later resumes.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    PermissionWriteExternalStorage(true)

    // Collection pauses while the lifecycle is below STARTED, so state emitted in the background
    // is picked up once the page is visible again.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val isRefreshing = uiState.refreshing

    //监听是否加载
    val onRefresh: () -> Unit = viewModel::refreshCalendar
    // The indicator follows uiState.refreshing and stays until that flag turns false. Releasing a
    // pull calls refreshCalendar, the same entry point used on resume.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = onRefresh,
    )

    // Forwards a tapped calendar cell as a SelectDay intent to the view model, not to onAction.
    // The index is the cell position supplied by CalendarMonth.
    val onDaySelected: (Int, CalendarDay) -> Unit = { index, day ->
        viewModel.handleIntent(
            AttendanceIntent.SelectDay(
                index = index,
                day = day,
            )
        )
    }
    // Handler for the first sign-in/sign-out pair. A SelectIndex tap, for slot 0 or 1, first lets
    // the view model fill its web bean for that slot and only then notifies the caller, so the
    // bean is filled before the caller acts. Other intents, such as ShowApprove, pass straight
    // through.
    val dispatchFirstClockAction: (AttendanceIntent) -> Unit = { action ->
        when (action) {
            is AttendanceIntent.SelectIndex -> {
                viewModel.fillWebBean(action.index)
                onAction(action)
            }

            else -> onAction(action)
        }
    }
    // Same routing as the first pair, reached from slots 2 and 3.
    val dispatchSecondClockAction: (AttendanceIntent) -> Unit = { action ->
        when (action) {
            is AttendanceIntent.SelectIndex -> {
                viewModel.fillWebBean(action.index)
                onAction(action)
            }

            else -> onAction(action)
        }
    }
    // Same routing again, reached from slots 4 and 5.
    val dispatchThirdClockAction: (AttendanceIntent) -> Unit = { action ->
        when (action) {
            is AttendanceIntent.SelectIndex -> {
                viewModel.fillWebBean(action.index)
                onAction(action)
            }

            else -> onAction(action)
        }
    }
    // The title bar action opens the monthly attendance view through the caller rather than
    // through the view model.
    val onDetailsClick: () -> Unit = {
        onAction(AttendanceIntent.ToAttendanceMonth)
    }

    // Status bar padding keeps the title bar below the system bar. The page background shows
    // around the white calendar card.
    Column(
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxWidth()
            .background(ColorPalette.pageBackground),
        verticalArrangement = Arrangement.Top,
    ) {

        // A click on the bar itself runs back, while the action text labelled attendance_month
        // runs onDetailsClick.
        TitleBarString(
            title = uiState.title,
            name = stringResource(R.string.attendance_month),
            nameStyle = AppTextStyles.titleAction(),
            onNameClick = onDetailsClick,
            onBarClick = back,
        )

        // weight(1f) gives this box all the height left under the title bar. The inner column
        // therefore scrolls within it, and the indicator stays pinned at its top.
        Box(
            modifier = Modifier
                .pullRefresh(pullRefreshState)
                .fillMaxWidth()
                .weight(1f),
        ) {

            // The whole card scrolls as one column. The pullRefresh modifier on the parent box
            // receives this column's overscroll through nested scrolling.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
            ) {
                // 日历内容区域
                Column(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                        .fillMaxWidth()
                        .background(
                            color = Color.White,
                            shape = RoundedCornerShape(10.dp),
                        )
                ) {
                    // 日历组件
                    CalendarMonth(
                        title = uiState.calendarTitle,
                        canClickPrev = uiState.canPrev,
                        canClickNext = uiState.canNext,
                        clickPrev = viewModel::loadPrevious,
                        clickNext = viewModel::loadNext,
                        days = uiState.dayListOfMonth.filterIsInstance<CalendarDay>(),
                        calendarSelIndex = uiState.calendarSelIndex,
                        startSpaceDays = uiState.startSpaceDays,
                        clickItem = onDaySelected
                    )

                    // A divider row of two equal-weight lines with a 20dp arrow icon centred
                    // between them, separating the calendar from the records below.
                    Row(
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        LineView(
                            modifier = Modifier.weight(1f),
                        )

                        Image(
                            painterResource(R.drawable.ic_arrow_up),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(horizontal = 8.dp)
                                .size(20.dp)
                        )

                        LineView(
                            modifier = Modifier.weight(1f),
                        )
                    }

                    // 签到记录组标题
                    AttendanceGroupTitle(
                        title = stringResource(R.string.attendance_group_sign_record),
                    )

                    // 第一次打卡
                    AttendanceSign(
                        signInIndex = 0,
                        signOutIndex = 1,
                        workTime = uiState.attendanceSelDay.firstClockInTime,
                        offTime = uiState.attendanceSelDay.firstOffTime,
                        signInStatus = uiState.attendanceInfo.statusList.getOrNull(0),
                        signOutStatus = uiState.attendanceInfo.statusList.getOrNull(1),
                        workApproveList = uiState.attendanceInfo.getApproveList(0),
                        offApproveList = uiState.attendanceInfo.getApproveList(1),
                        onAction = dispatchFirstClockAction,
                    )

                    // 第二次打卡
                    if (uiState.attendanceSelDay.numberOfClocks >= 2) {
                        // Second pair, shown only when the selected day has at least two clocks.
                        // Its statuses are read by direct index, so statusList must hold at least
                        // four items whenever numberOfClocks is 2 or more. The first pair uses
                        // getOrNull and accepts a shorter list.
                        AttendanceSign(
                            signInIndex = 2,
                            signOutIndex = 3,
                            workTime = uiState.attendanceSelDay.secondWorkTime,
                            offTime = uiState.attendanceSelDay.secondOffTime,
                            signInStatus = uiState.attendanceInfo.statusList[2],
                            signOutStatus = uiState.attendanceInfo.statusList[3],
                            workApproveList = uiState.attendanceInfo.getApproveList(2),
                            offApproveList = uiState.attendanceInfo.getApproveList(3),
                            onAction = dispatchSecondClockAction,
                        )
                    }

                    // 第三次打卡
                    if (uiState.attendanceSelDay.numberOfClocks >= 3) {
                        // Third pair, for three or more clocks. Slots 4 and 5 are read the same
                        // way, so statusList needs six entries here. For example, numberOfClocks 3
                        // shows slots 0 to 5 across three AttendanceSign blocks.
                        AttendanceSign(
                            signInIndex = 4,
                            signOutIndex = 5,
                            workTime = uiState.attendanceSelDay.thirdWorkTime,
                            offTime = uiState.attendanceSelDay.thirdOffTime,
                            signInStatus = uiState.attendanceInfo.statusList[4],
                            signOutStatus = uiState.attendanceInfo.statusList[5],
                            workApproveList = uiState.attendanceInfo.getApproveList(4),
                            offApproveList = uiState.attendanceInfo.getApproveList(5),
                            onAction = dispatchThirdClockAction,
                        )
                    }
                    // 请假记录
                    if (uiState.attendanceInfo.leaveTimeCollectionList.isNotEmpty()) {
                        // The leave heading and list appear only when leaveTimeCollectionList has
                        // entries. An empty list hides the whole section.
                        AttendanceGroupTitle(
                            title = stringResource(R.string.attendance_group_leave_record),
                        )

                        AttendanceLeave(
                            leaveList = uiState.attendanceInfo.leaveTimeCollectionList,
                        )
                    }

                    // Bottom inset inside the white card after the last record.
                    Spacer(modifier = Modifier.height(12.dp))
                }
                // Extra space below the card at the end of the scrolling column.
                Spacer(modifier = Modifier.height(40.dp))
            }

            // 下拉刷新指示器
            PullRefreshIndicator(
                refreshing = uiState.refreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }
    }
    // The loading view is left out while a pull refresh is running, so during a pull only the
    // indicator shows progress. At other times loadState decides what LoadingView displays.
    if (!uiState.refreshing) {
        LoadingView(
            loadState = uiState.loadState,
        )
    }
}

/**
 * Section heading: a 20dp group icon followed by the title. The 16dp start and bottom padding is
 * applied after any caller modifier.
 */
@Composable
fun AttendanceGroupTitle(
    modifier: Modifier = Modifier,
    title: String,
) {
    Row(
        modifier = modifier.padding(start = 16.dp, bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painterResource(R.mipmap.ic_sign_clock_group),
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )

        Text(
            text = title,
            modifier = Modifier.padding(start = 8.dp),
            style = AppTextStyles.contentText(),
        )
    }
}

/**
 * Lists leave periods, each as a start row, a 40dp connecting vertical line and an end row. An
 * empty list draws only the padded, empty column.
 */
@Composable
fun AttendanceLeave(
    modifier: Modifier = Modifier,
    leaveList: List<TeacherAttendanceInfoLeave>,
) {
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
    ) {
        // One nested column per leave entry. Entries are stacked in list order with no spacing
        // between them.
        leaveList.forEach {
            Column(
                modifier = Modifier,
            ) {
                // 开始时间
                AttendanceLeaveTitle(
                    iconRes = R.mipmap.ic_leave_start,
                    time = it.startTime,
                )

                // 连接线
                VerticalLineView(
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .height(40.dp),
                )

                // 结束时间
                AttendanceLeaveTitle(
                    iconRes = R.mipmap.ic_leave_start,
                    time = it.stopTime,
                )
            }
        }
    }
}

/**
 * One leave row: the icon, the fixed attendance_leave_time label (also used as the icon's content
 * description), and the time text.
 */
@Composable
fun AttendanceLeaveTitle(
    modifier: Modifier = Modifier,
    iconRes: Int,
    time: String,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = stringResource(R.string.attendance_leave_time),
            modifier = Modifier.size(16.dp)
        )

        Text(
            text = stringResource(R.string.attendance_leave_time),
            modifier = Modifier.padding(start = 8.dp),
            style = AppTextStyles.contentText(),
        )

        // An empty time string leaves only the icon and the label, with no gap where the value
        // would be.
        if (time.isNotEmpty()) {
            Text(
                text = time,
                modifier = Modifier.padding(start = 8.dp),
                style = AppTextStyles.contentText(),
            )
        }
    }
}

/**
 * Draws one clock pair in this order: sign-in row, its approval records, sign-out row, its
 * approval records. signInIndex and signOutIndex are the status-list slots carried in SelectIndex
 * when a status tag is tapped, so each pair reports its own positions, for example 2 and 3 for the
 * second pair. A null status is replaced by a default TeacherAttendanceStatus instance before
 * rendering.
 */
@Composable
fun AttendanceSign(
    modifier: Modifier = Modifier,
    signInIndex: Int,
    signOutIndex: Int,
    workTime: String,
    offTime: String,
    signInStatus: TeacherAttendanceStatus?,
    signOutStatus: TeacherAttendanceStatus?,
    workApproveList: List<TeacherAttendanceInfoApprove>,
    offApproveList: List<TeacherAttendanceInfoApprove>,
    onAction: (AttendanceIntent) -> Unit,
) {
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
    ) {
        // 签到
        AttendanceSignTitle(
            iconRes = R.drawable.ic_sign_in,
            time = workTime,
            status = signInStatus ?: TeacherAttendanceStatus(),
            onClickStatus = {
                onAction(
                    AttendanceIntent.SelectIndex(signInIndex)
                )
            }
        )

        // Approval records for the sign-in time. Tapping one sends ShowApprove with that record.
        AttendanceSignUpdateRecord(
            list = workApproveList,
            toApproveInfo = {
                onAction(
                    AttendanceIntent.ShowApprove(it)
                )
            }
        )

        // 签退
        AttendanceSignTitle(
            iconRes = R.drawable.ic_sign_out,
            time = offTime,
            status = signOutStatus ?: TeacherAttendanceStatus(),
            onClickStatus = {
                onAction(
                    AttendanceIntent.SelectIndex(signOutIndex)
                )
            }
        )

        // Approval records for the sign-out time, routed the same way as the sign-in ones.
        AttendanceSignUpdateRecord(
            list = offApproveList,
            toApproveInfo = {
                onAction(
                    AttendanceIntent.ShowApprove(it)
                )
            }
        )
    }
}

/**
 * One sign row: the icon, a fixed label, the time coloured by status.timeColor, and an outlined
 * status tag. The icon and label are always drawn, while the time and the tag are each dropped
 * when their text is empty.
 */
@Composable
fun AttendanceSignTitle(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    time: String,
    status: TeacherAttendanceStatus,
    onClickStatus: () -> Unit,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // 图标
        Image(
            painter = painterResource(iconRes),
            contentDescription = stringResource(R.string.attendance_sign_time),
            modifier = Modifier.size(16.dp)
        )

        // 文字
        Text(
            text = stringResource(R.string.attendance_sign_time),
            modifier = Modifier.padding(start = 8.dp),
            style = AppTextStyles.contentText()
        )

        if (time.isNotEmpty()) {
            Text(
                text = time,
                modifier = Modifier.padding(start = 8.dp),
                color = status.timeColor,
                style = AppTextStyles.contentText(),
            )
        }

        // 状态标签
        if (status.name.isNotEmpty()) {
            // The tag's border and text share status.color. Taps are enabled only when
            // status.isClickUpdate is true; otherwise the tag is display-only and onClickStatus is
            // not wired to a click.
            Box(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .wrapContentWidth()
                    .border(
                        width = 1.dp,
                        color = status.color,
                        shape = RoundedCornerShape(4.dp),
                    )
                    .padding(horizontal = 5.dp, vertical = 2.dp)
                    .noRippleClickable(
                        enabled = status.isClickUpdate,
                        onClick = onClickStatus,
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = status.name,
                    color = status.color,
                    style = AppTextStyles.tagText(),
                )
            }
        }
    }
}

/**
 * Lists the approval records for one time as a vertical line beside a column of items. When there
 * are no records, an empty-state hint is shown instead.
 */
@Composable
fun AttendanceSignUpdateRecord(
    modifier: Modifier = Modifier,
    list: List<TeacherAttendanceInfoApprove>,
    toApproveInfo: (TeacherAttendanceInfoApprove) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
    ) {

        // 竖线高度随记录条数增长
        if (list.isNotEmpty()) {
            // The line's height matches the record column. Each item is 45dp tall with 12dp
            // between items, plus 12dp of top and bottom padding, which gives 57n + 12. For two
            // records that is 2×45 + 12 + 24 = 126dp, the same as 2×57 + 12. The item height, gaps
            // and paddings must change together with this formula.
            VerticalLineView(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .height((list.size * 57 + 12).dp)
            )
        }

        Column(
            modifier = modifier
                .padding(start = 16.dp, top = 12.dp, bottom = 12.dp)
                .fillMaxWidth(),
        ) {
            // With no records, the line above is skipped, so the row holds only this hint text.
            if (list.isEmpty()) {
                Text(
                    text = stringResource(R.string.tip_swipe_record_empty),
                    style = AppTextStyles.recordText(),
                )
            }

            // Every item except the last gets 12dp of bottom padding, so the gaps total 12 × (n −
            // 1), matching the line height formula.
            list.forEachIndexed { index, it ->
                AttendanceSignUpdateRecordItem(
                    modifier = Modifier.padding(bottom = if (index != list.lastIndex) 12.dp else 0.dp),
                    statusName = it.approveStatusName,
                    onClickItem = {
                        toApproveInfo(it)
                    },
                )
            }
        }
    }
}


/**
 * A 45dp bordered row that links to one approval record. It shows a clock icon, the fixed
 * update-apply label, the status name and a right arrow. Its 45dp height is part of the line
 * height computed in AttendanceSignUpdateRecord.
 */
@Composable
fun AttendanceSignUpdateRecordItem(
    modifier: Modifier = Modifier,
    statusName: String,
    onClickItem: () -> Unit,
) {
    // The border is drawn around the full row, and the 16dp horizontal padding after it insets the
    // content from that border.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(45.dp)
            .border(
                width = 1.dp,
                color = ColorPalette.lineColor,
            )
            .padding(horizontal = 16.dp)
            .noRippleClickable(
                onClick = onClickItem,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_sign_clock),
            contentDescription = null,
            modifier = Modifier
                .size(21.dp)
        )

        Text(
            text = stringResource(R.string.attendance_update_apply),
            modifier = Modifier
                .padding(start = 8.dp),
            style = AppTextStyles.recordLabel(),
        )

        // weight(1f) takes all the width left between the label and the arrow. End alignment then
        // places the status name right against the arrow.
        Text(
            text = statusName,
            modifier = Modifier
                .padding(start = 8.dp, end = 6.dp)
                .weight(1f),
            textAlign = TextAlign.End,
            style = AppTextStyles.recordText(),
        )

        Image(
            painter = painterResource(R.drawable.ic_arrow_right_gray_666_14),
            contentDescription = null,
            modifier = Modifier
                .size(14.dp)
        )
    }
}
