/*
 * Shows a Material 3 date picker dialog that starts on the given millisecond time plus eight hours
 * and hands the chosen date back in milliseconds. A SelectableDates object limits the choice to
 * dates up to today and years up to the current one, unless allowAllDates is true. Its two lazy
 * fields read the reference time once and derive the year from it. One DatePickerColors value
 * styles both the dialog and the inner picker. Confirm calls onDismiss first and then onConfirm.
 * The second overload only renames parameters and keeps the past-only limit.
 */
package com.dalderen.lib_yyt_commonRes.ui.common

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.DialogProperties

import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils
import com.dalderen.lib_yyt_commonRes.utils.DateUtils2
import com.braveren.base.util.getString2

import java.util.Calendar

import ui.palette.ColorPalette

/**
 *
 * @param time 当前默认日期
 * @param allowAllDates 是否允许选未来日期
 * @param onDismiss 关闭日历 对话框
 * @param onConfirm 点击确定 将时间戳 ms 返回外部
 * 自定义 日历选择对话框
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateDialog(time:Long, allowAllDates: Boolean = false, onDismiss: () -> Unit, onConfirm: (Long) -> Unit) {
    // 默认日期偏移 8 小时
    val state = rememberDatePickerState(initialSelectedDateMillis = 8 * 3600 * 1000+ time,selectableDates = object :
        SelectableDates {
        // A year is offered only if it is not later than nowYear. For example, with nowYear 2024,
        // 2025 is hidden and 2024 is shown.
        override fun isSelectableYear(year: Int): Boolean {//  设置 每年的 选择年限
            if (allowAllDates) return true
            return year <= nowYear
        }

        // The instant is moved to midnight of its day in the device's default time zone and then
        // compared. So a day is selectable when its midnight is not later than todayTimeStamp, and
        // that includes today itself.
        override fun isSelectableDate(
            utcTimeMillis: Long
        ): Boolean {
            if (allowAllDates) return true
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = utcTimeMillis
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            return calendar.timeInMillis <= todayTimeStamp
        }

        /**
         * 便于计算 当前时间
         */
        val todayTimeStamp by lazy {
            // The value comes from DateUtils2.getNow() on first use and is kept for the life of
            // this object, so every date check compares against the same moment.
            DateUtils2.getNow().time
        }

        /**
         * 当前 年份
         */
        val nowYear by lazy {
            // The year comes from todayTimeStamp rather than a fresh clock read, so the year limit
            // and the date limit rest on the same instant.
            val yearCalendar = Calendar.getInstance()
            yearCalendar.timeInMillis = todayTimeStamp
            yearCalendar[Calendar.YEAR]
        }
    })
    // The arguments are positional, so the meaning of each slot depends on the order of the
    // DatePickerColors constructor. The same object goes to the dialog and to the picker, so their
    // colours match.
    val colors: DatePickerColors =
        DatePickerColors(
            Color.White,
            Color.Black,
            Color.Black,
            ColorPalette.weekdayTextColor,
            Color.Transparent,
            Color.Black,
            Color.Black,
            ColorPalette.disabledTextColor,
            ColorPalette.highlightTextColor,
            Color.Black,
            Color.Black,
            ColorPalette.selectedBackgroundColor,
            Color.Transparent,
            Color.Black,
            ColorPalette.disabledTextColor,
            Color.Black,
            Color.LightGray,
            ColorPalette.selectedBackgroundColor,
            Color.LightGray,
            ColorPalette.highlightTextColor,
            Color.Transparent,
            Color.Transparent,
            Color.Transparent,
            ColorPalette.dividerColor,
            OutlinedTextFieldDefaults.colors()
        )

    // The first two positional arguments are the dismiss handler, used for outside taps and back
    // presses, and the confirm button.
    DatePickerDialog(
        onDismiss,
        {
            TextButton(onClick = {
                val selectedDateMillis = state.selectedDateMillis
                if (selectedDateMillis != null) {
                    // The dialog is closed before the result is delivered, so onConfirm runs after
                    // onDismiss. With no date selected, the dialog stays open and only a debug log
                    // is written.
                    onDismiss.invoke()
                    onConfirm(selectedDateMillis)
                } else {
                    //没有 选择日期
                    ConsoleLogUtils.logDebug(getString2(R.string.tip_please_choose_date))
                }
            }) {
                Text(stringResource(R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = { onDismiss() }) {
                Text(stringResource(R.string.cancel))
            }
        },
        colors = colors,

        properties =  DialogProperties(usePlatformDefaultWidth = true),
        content = {
            DatePicker(
                state = state,
                showModeToggle = false,
                colors = colors
            )
        },

    )
}

/** The form in which the medicine list opens the date dialog. */
@Composable
fun DateDialog(selectedDate: Long, onDismiss: () -> Unit, onSelected: (Long) -> Unit) =
    DateDialog(time = selectedDate, onDismiss = onDismiss, onConfirm = onSelected)
