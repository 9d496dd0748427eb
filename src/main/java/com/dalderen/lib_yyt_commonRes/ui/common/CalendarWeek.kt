package com.dalderen.lib_yyt_commonRes.ui.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.bean.CalendarDay
import ui.palette.AppTextStyles

/**
 * One week: the week header over the seven [days], the day at [selectedIndex] circled; a day that
 * can't be selected ignores taps.
 */
@Composable
fun CalendarWeek(
    modifier: Modifier = Modifier,
    days: List<CalendarDay>,
    selectedIndex: Int,
    onDayClick: (Int, CalendarDay) -> Unit,
) {
    Column(modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth()) {
            stringArrayResource(R.array.week_titles).forEach {
                Box(Modifier.weight(1f), contentAlignment = Alignment.Center) {
                    Text(it, style = AppTextStyles.emptyTip)
                }
            }
        }
        Row(Modifier.fillMaxWidth()) {
            days.forEachIndexed { index, day ->
                Box(Modifier.weight(1f), contentAlignment = Alignment.Center) {
                    CalendarDayItem(day, index == selectedIndex) { onDayClick(index, day) }
                }
            }
        }
    }
}
