/*
 * Drives the attendance calendar screen for the app's current baby. Each load can move the shared
 * CalendarModel a month, then fetches that month's attendance statuses and the selected day's
 * record, and publishes one new CheckUiState. Month navigation and day selection both go through
 * launchLoad. The view model registers with CommonEventManager on creation and unregisters in
 * onCleared.
 */
package com.dalderen.family.ui.check

import app.core.MainApplication
import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.utils.CalendarModel
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient
import com.braveren.base.util.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update

class CheckViewModel : BaseViewModelMVI<CheckUiState>(CheckUiState()),
    CommonEventManager.CommonEventCallback {

    /**
     * Action code for stepping back one month, compared in launchLoad.
     */
    private var prevIndex = 0

    //下个月
    private val nextIndex = 1

    //日历模型
    private val calendarHelper get() = calendarHelperLazy.value

    /**
     * The model is built on the first access to calendarHelper and then reused by every load.
     */
    private val calendarHelperLazy = lazy { createCalendarHelper() }

    /**
     * Id of the selected day's first attendance record, or -1 when that day has none.
     */
    var checkDayId: Int = -1
        private set


    init {
        CommonEventManager.addListener(this)
        launchLoad()
    }

    override fun onLog(tag: String, data: String) {
    }

    fun onIntent(intent: CheckIntent) {
        when (intent) {
            is CheckIntent.SelectDay -> {
                // The index is zero-based, so index 4 selects day 5.
                calendarHelper.selectDay(intent.index + 1)
                launchLoad()
            }
            else -> {}
        }
    }

    override fun onCleared() {
        super.onCleared()
        CommonEventManager.removeListener(this)
    }


    fun loadNextMonth() {
        launchLoad(nextIndex)
    }

    fun loadPrevMonth() {
        launchLoad(prevIndex)
    }

    /**
     * action -1 reloads the shown month, prevIndex (0) steps back one month, nextIndex (1)
     * steps forward one.
     */
    private fun launchLoad(action: Int = -1): Job {
        return launch({
            changeLoadState(LoadState.Loading())
            //拿到当前默认宝宝
            val bean=  MainApplication.getInstance().appBean.baby
            // The month moves before the requests so that monthStart and lastDate cover the new
            // month; action -1 matches neither code and keeps the month.
            if (action == prevIndex) calendarHelper.prevMonth() else if (action == nextIndex) calendarHelper.nextMonth()
            val attendanceRange = ApiClient.getAttendanceRange(bean.id.toString(),calendarHelper.monthStart, calendarHelper.lastDate)
            //更新状态
            calendarHelper.applyStatuses(attendanceRange.data.dateModel)
            //默认当天详情
            val attendanceByDate = ApiClient.getAttendanceByDate(bean.id.toString(),calendarHelper.selectedDateText)
            checkDayId = attendanceByDate.data.firstOrNull()?.id ?: -1

            _uiState.update {
                // canNext is false on the current month, so forward navigation stops there.
                it.copy(loadState = LoadState.Success(),
                    baby = attendanceRange.data,
                    dayListOfMonth = calendarHelper.days,
                    startSpaceDays = calendarHelper.firstWeekdayOffset,
                    calendarTitle = calendarHelper.title,
                    canPrev = true,
                    canNext = calendarHelper.isCurrentMonth.not(),
                    calendarSelIndex = calendarHelper.selectedDay - 1,
                    dayCheckInfo = attendanceByDate.data.firstOrNull()?.buildCheckUiData()?: emptyList()
                )
            }
        }, { onLoadError(it) })
    }



    private fun onLoadError(e: Throwable) {
        // Only the load state becomes Fail; the other UI fields keep their earlier values.
        changeLoadState(LoadState.Fail())
    }

    private fun createCalendarHelper(): CalendarModel {
        return CalendarModel()
    }

}
