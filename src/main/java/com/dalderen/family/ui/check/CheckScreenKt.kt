/*
 * Shows one child's monthly morning-check record with Jetpack Compose. CheckScreen collects
 * uiState from CheckViewModel and draws, over a fixed background image, a title bar and a
 * scrolling column: the child's details, three monthly totals, a paged calendar and the selected
 * day's attendance. Month paging and day clicks go back into the view model. The "look info" link
 * instead hands the view model's checkDayId to the caller through onAction. CheckCount and
 * CheckCountItem draw the totals row.
 */
package com.dalderen.family.ui.check

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dalderen.family.R
import com.dalderen.family.ui.index.ChildrenInfo
import com.dalderen.family.ui.index.IndexAttendanceCheck
import com.dalderen.family.ui.index.IndexGroupTitle
import com.dalderen.lib_yyt_commonRes.bean.CalendarDay
import com.dalderen.lib_yyt_commonRes.bean.CheckMonthDataInfo
import com.dalderen.lib_yyt_commonRes.ui.common.CalendarLegend
import com.dalderen.lib_yyt_commonRes.ui.common.CalendarMonth
import com.dalderen.lib_yyt_commonRes.ui.common.TitleBar
import ui.palette.AppTextStyles
import ui.palette.ColorPalette
import systembar.StatusBarStyle

/**
 * Lays the three totals over a banner image, with the Box centring the shorter row vertically. On
 * a 360dp-wide screen the image is 360 / 3.409091 ≈ 105.6dp tall. The row is 360 − 32 = 328dp wide
 * and 328 / 3.8111112 ≈ 86.1dp tall, so it sits about 9.8dp below the image top. Its 20dp top
 * padding comes after aspectRatio, so it eats into those 86.1dp rather than adding to them.
 */
@Composable
fun CheckCount(
    monthCount: Int,
    normalCount: Int,
    exceptionCount: Int,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = R.mipmap.bg_check_calendar_count),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(3.409091f)
        )
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .aspectRatio(3.8111112f)
                .padding(top = 20.dp),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            CheckCountItem(
                count = monthCount,
                name = stringResource(id = R.string.check_month_count),
                countStyle = AppTextStyles.getSwatch91()
            )

            CheckCountItem(
                count = normalCount,
                name = stringResource(id = R.string.check_month_normal),
                countStyle = AppTextStyles.getSwatch95()
            )
            CheckCountItem(
                count = exceptionCount,
                name = stringResource(id = R.string.check_month_exception),
                countStyle = AppTextStyles.getSwatch96()
            )
        }
    }
}

/**
 * Stacks the number above its label with an 8dp gap. The count is shown through toString with no
 * formatting, so a negative value appears as written, e.g. "-1".
 */
@Composable
fun CheckCountItem(count: Int, name: String, countStyle: TextStyle) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = count.toString(),
            style = countStyle
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = name,
            style = AppTextStyles.getSwatch64()
        )
    }
}
@Composable
fun CheckScreen(
    viewModel: CheckViewModel = viewModel(),
    back: () -> Unit,
    onAction: (CheckIntent) -> Unit
) {
    StatusBarStyle(true)
    // The by delegate turns the state flow into Compose state. Each new emission recomposes the
    // screen, and collection pauses while the lifecycle is below STARTED.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // The background image is drawn first, so the content column paints over it. It is outside the
    // scroll container, so it stays put while the lists scroll.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorPalette.Swatch56)
    ) {
        Image(
            painter = painterResource(id = R.mipmap.bg_check_calendar),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            contentScale = ContentScale.FillWidth
        )
        // statusBarsPadding pushes the title bar below the status bar, while the image behind it
        // still reaches the top edge.
        Column(
            modifier = Modifier
                .statusBarsPadding()
                .fillMaxWidth(),
        ) {
            TitleBar(
                title = stringResource(R.string.morning_check),
                backgroundColor = Color.Transparent,
                onBackClick = back,
            )
            // Only this inner column scrolls, so the title bar above it stays fixed.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
            ) {
                val baby: CheckMonthDataInfo = uiState.baby

                // Age is always passed as an empty string here; only photo, name and class come
                // from the state.
                ChildrenInfo(
                    modifier = Modifier
                        .padding(start = 30.dp, top = 26.dp, end = 16.dp, bottom = 20.dp)
                        .fillMaxWidth(),
                    head = baby.photoPath,
                    name = baby.stuName,
                    className = baby.className,
                    age = ""
                )

                // Arguments are positional: num fills monthCount, normal fills normalCount and
                // error fills exceptionCount.
                CheckCount(
                    baby.num,
                    baby.normal,
                    baby.error,
                )

                Column(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 12.dp, end = 16.dp)
                        .fillMaxWidth()
                        .background(Color.White, RoundedCornerShape(10.dp))
                ) {
                    // Previous and next are bound straight to view-model methods, with canPrev and
                    // canNext passed in to enable them. A day tap is wrapped in a SelectDay intent
                    // carrying the cell index and the day. That intent goes to viewModel.onIntent,
                    // not to this screen's onAction.
                    CalendarMonth(
                        title = uiState.calendarTitle,
                        canClickPrev = uiState.canPrev,
                        canClickNext = uiState.canNext,
                        clickPrev = viewModel::loadPrevMonth,
                        clickNext = viewModel::loadNextMonth,
                        days = uiState.dayListOfMonth,
                        startSpaceDays = uiState.startSpaceDays,
                        calendarSelIndex = uiState.calendarSelIndex,
                        clickItem = { index: Int, day: CalendarDay -> viewModel.onIntent(CheckIntent.SelectDay(index, day)) }
                    )
                    // align(End) works because the parent is a Column, which pushes the legend to
                    // the card's right edge.
                    CalendarLegend(
                        modifier = Modifier
                            .align(Alignment.End)
                            .padding(end = 16.dp)
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                }

                Column(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                        .fillMaxWidth()
                        .background(Color.White, RoundedCornerShape(10.dp))
                ) {
                    // The click lambda reads viewModel.checkDayId when the link is tapped, not
                    // when the screen is drawn. It forwards SelectIndex to onAction only when the
                    // id is not -1, so a tap with no day chosen does nothing. checkDayId sits
                    // outside uiState, so changing it does not by itself recompose this title.
                    IndexGroupTitle(
                        title = stringResource(id = R.string.attendance_check),
                        rightName = stringResource(id = R.string.look_info),
                        onClickRight = {
                            if (viewModel.checkDayId != -1) {
                                onAction(CheckIntent.SelectIndex(viewModel.checkDayId))
                            }
                        }
                    )
                    // Renders the details of the currently selected day from uiState.dayCheckInfo.
                    IndexAttendanceCheck(uiState.dayCheckInfo)
                }

                // The 40dp spacer leaves a gap after the last card when scrolled to the bottom.
                Spacer(modifier = Modifier.height(40.dp))
            }
        }
    }
}
