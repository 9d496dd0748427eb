package com.dalderen.lib_yyt_commonRes.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.braveren.base.util.noRippleClickable
import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.bean.CalendarDay
import ui.palette.AppTextStyles
import ui.palette.ColorPalette

private val dayCellHeight = 44.dp

/**
 * A month: the title between the previous/next arrows, the week header and the days, with
 * [startSpaceDays] blank cells before the 1st. A day that can't be selected is greyed out and
 * ignores taps; the day at [calendarSelIndex] is circled, and each day's status shows as a dot.
 */
@Composable
fun CalendarMonth(
    title: String,
    canClickPrev: Boolean,
    canClickNext: Boolean,
    clickPrev: () -> Unit,
    clickNext: () -> Unit,
    days: List<CalendarDay>,
    calendarSelIndex: Int,
    startSpaceDays: Int,
    clickItem: (Int, CalendarDay) -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painterResource(R.drawable.ic_swipe_arrow_left_gray),
                null,
                Modifier
                    .size(20.dp)
                    .alpha(if (canClickPrev) 1f else 0.3f)
                    .noRippleClickable(canClickPrev) { clickPrev() }
            )
            Text(
                title,
                Modifier.weight(1f),
                style = AppTextStyles.headNameStyle.copy(textAlign = TextAlign.Center)
            )
            Image(
                painterResource(R.drawable.ic_arrow_right_gray_22),
                null,
                Modifier
                    .size(20.dp)
                    .alpha(if (canClickNext) 1f else 0.3f)
                    .noRippleClickable(canClickNext) { clickNext() }
            )
        }
        Row(Modifier.fillMaxWidth()) {
            stringArrayResource(R.array.week_titles).forEach {
                Box(Modifier.weight(1f), contentAlignment = Alignment.Center) {
                    Text(it, style = AppTextStyles.emptyTip)
                }
            }
        }
        val rows = (startSpaceDays + days.size + 6) / 7
        // The grid does not scroll: its height holds every row, so it can sit in a scrolling page.
        LazyVerticalGrid(
            columns = GridCells.Fixed(7),
            modifier = Modifier
                .fillMaxWidth()
                .height(dayCellHeight * rows),
            userScrollEnabled = false
        ) {
            items(startSpaceDays) { Spacer(Modifier.height(dayCellHeight)) }
            itemsIndexed(days) { index, day ->
                CalendarDayItem(day, index == calendarSelIndex) { clickItem(index, day) }
            }
        }
    }
}

@Composable
internal fun CalendarDayItem(day: CalendarDay, selected: Boolean, onClick: () -> Unit) {
    Column(
        Modifier
            .height(dayCellHeight)
            .noRippleClickable(day.canSelect) { onClick() },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Box(
            Modifier
                .size(30.dp)
                .background(if (selected) ColorPalette.Swatch11 else Color.Transparent, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Text(
                day.dayOfMonth,
                style = AppTextStyles.contentTextStyle.copy(
                    color = when {
                        selected -> Color.White
                        day.canSelect -> AppTextStyles.contentTextStyle.color
                        else -> AppTextStyles.emptyTip.color
                    }
                )
            )
        }
        Box(
            Modifier
                .padding(top = 2.dp)
                .size(4.dp)
                .background(day.stateColor, CircleShape)
        )
    }
}

/** What the calendar's dots mean: normal and abnormal days. */
@Composable
fun CalendarLegend(modifier: Modifier = Modifier) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.size(6.dp).background(CalendarDay.DOT_COLOR_NORMAL, CircleShape))
        Text(stringResource(R.string.normal), Modifier.padding(start = 4.dp), style = AppTextStyles.emptyTip)
        Spacer(Modifier.width(12.dp))
        Box(Modifier.size(6.dp).background(CalendarDay.DOT_COLOR_EXCEPTION, CircleShape))
        Text(stringResource(R.string.exception), Modifier.padding(start = 4.dp), style = AppTextStyles.emptyTip)
    }
}
