/*
 * Holds the state behind a calendar view: the shown year and zero-based month, the selected day
 * with its title text, and a days list rebuilt for either a month or one week. The constructor
 * calls resetToToday. Every month change follows the same order: update year and month, call
 * selectDay to recompute the title and monthStart, then call refreshDays to rebuild days. One
 * Calendar instance is reused as scratch by all of these, so its time only means something right
 * after a call sets it.
 */
package com.dalderen.lib_yyt_commonRes.utils

import app.core.MainApplication
import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.bean.CalendarDay
import com.braveren.base.util.StringResUtil
import java.util.Calendar
import java.util.Date

/**
 * 日历
 * 通用的日历Model
 */
class CalendarModel {
    /**
     * Start of today, fixed when the model is created. Every "today" comparison uses it.
     */
    private val dayBegin: Date = DateUtils2.getDayBegin()
    private var beginOfMonth: Date = DateUtils2.getBeginDayOfMonth()
    private var selectedDate: Date = dayBegin
    private val calendar: Calendar = Calendar.getInstance()
    private var todayYear: Int = 0
    private var todayMonth: Int = 0
    private var todayDay: Int = 0
    private var year: Int = 0
    private var month: Int = 0
    var selectedDay: Int = 0
        private set
   var title = ""
        private set
    val days = ArrayList<CalendarDay>()
    var monthStart = ""
        private set
    var lastDate = ""
        private set
    var selectedDateText = ""
        private set
    var firstWeekdayOffset: Int = 0
        private set

    val weekTitles: Array<String> by lazy {
        MainApplication.getInstance().resources.getStringArray(R.array.week_titles)
    }

    val weekTitle: String by lazy {
        StringResUtil.getString2(R.string.week)
    }

    fun fillDays(
        list: List<Date>,
        showAll: Boolean = false,
    ) {
        days.clear()
        for (date in list) {
            calendar.time = date
            // The third argument is true for dates not after dayBegin, or for every date when
            // showAll is set. isToday needs an exact millisecond match with dayBegin.
            days.add(
                CalendarDay(
                    date,
                    calendar.get(Calendar.DAY_OF_MONTH).toString(),
                    showAll || !date.after(dayBegin),
                    isToday = date.compareTo(dayBegin) == 0
                )
            )
        }
    }

    /**
     * 显示月视图样式
     */
    fun refreshDays() {
        // first and last throw if the list is empty.
        val list = DateUtils2.getDatesOfMonth(year, month, 1)
        calendar.time = list.first()
        // The offset is 0 when the month starts on a Sunday and 6 when it starts on a Saturday.
        firstWeekdayOffset = (calendar.get(Calendar.DAY_OF_WEEK) - 1)
        calendar.time = list.last()
        lastDate = DateUtils.formatDateWithPattern(calendar.time, "yyyy-MM-dd")
        fillDays(list)
    }

    /**
     * 显示周视图样式
     */
    fun selectDate(selDate: Date, showAll: Boolean): List<CalendarDay> {
        val list = CalendarUtil.getWeekDays(selDate)
        fillDays(list, showAll)
        // Returns the shared days list itself, so a later fillDays changes what the caller holds.
        return days
    }

    interface DayStatusProvider {
        fun getCalendarStatus(): Int
    }

    init {
        resetToToday()
    }

    fun resetToToday() {
        beginOfMonth = DateUtils2.getBeginDayOfMonth()
        selectedDate = dayBegin
        calendar.time = selectedDate
        todayDay = calendar.get(Calendar.DAY_OF_MONTH)
        calendar.time = beginOfMonth
        year = calendar.get(Calendar.YEAR)
        month = calendar.get(Calendar.MONTH)
        todayYear = year
        todayMonth = month
        selectDay(if (isCurrentMonth) todayDay else 1)
        refreshDays()
    }

    fun setDate(date: String) {
        date.split("-").let {
            year = it[0].toInt()
            // The input month is 1-based, so a part of 03 becomes Calendar month 2. Only the first
            // two dash-separated parts are read.
            month = it[1].toInt() - 1
            selectDay(if (isCurrentMonth) todayDay else 1)
            refreshDays()
        }
    }

    val isCurrentMonth: Boolean
        get() = year == todayYear && month == todayMonth

    fun selectDay(day: Int) {
        selectedDay = day
        calendar.set(year, month, day)
        selectedDateText = DateUtils.formatDateWithPattern(calendar.time, "yyyy-MM-dd")
        // The index runs from 0 for Sunday to 6 for Saturday and picks the name from weekTitles.
        val weekIndex = calendar.get(Calendar.DAY_OF_WEEK) - 1

        calendar.set(year, month, 1) //日历切到当月第一天
        monthStart = DateUtils.formatDateWithPattern(calendar.time, "yyyy-MM-dd")
        title = "${selectedDateText}  ${weekTitle}${weekTitles[weekIndex]}"
    }

    fun nextMonth() {
        // December (11) wraps to January (0) of the next year. prevMonth mirrors this.
        if (month == 11) {
            month = 0
            ++year
        } else {
            ++month
        }
        selectDay(if (isCurrentMonth) todayDay else 1)
        refreshDays()
    }

    fun prevMonth() {
        if (month == 0) {
            month = 11
            --year
        } else {
            --month
        }
        selectDay(if (isCurrentMonth) todayDay else 1)
        refreshDays()
    }

    fun applyStatuses(allStatus: List<DayStatusProvider>) {
        if (allStatus.isNotEmpty()) {
            // Statuses are matched to days by index, so allStatus needs at least as many entries
            // as days. An empty list leaves every status unchanged.
            days.forEachIndexed { i, d ->
                d.status = allStatus[i].getCalendarStatus()
            }
        }
    }

    companion object
}
