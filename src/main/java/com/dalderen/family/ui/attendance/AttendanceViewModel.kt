/*
 * Loads one month of a child's attendance and publishes it as UI state for the attendance screen.
 * On creation it registers as a CommonEventManager listener and loads the current month. Paging
 * and day picks change a shared CalendarModel and then reload, so each load reads the calendar's
 * latest month and selected date. Each load fetches attendance for the app's current child,
 * applies the statuses to the calendar, and writes one state copy; a failure sets only a Fail load
 * state. The listener is removed in onCleared.
 */
package com.dalderen.family.ui.attendance

import app.core.MainApplication
import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.utils.CalendarModel
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager.CommonEventCallback
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient
import com.braveren.base.util.CoroutineUtil
import kotlinx.coroutines.flow.update

class AttendanceViewModel : BaseViewModelMVI<AttendanceUiState>(AttendanceUiState()),
    CommonEventCallback {

    private var prevAction = 0

    private val nextAction = 1

    private val calendar: CalendarModel by lazy { CalendarModel() }

    init {
        CommonEventManager.addListener(this)
        loadMonth()
    }

    override fun onLog(tag: String, data: String) {
    }

    fun dispatch(intent: AttendanceIntent) {
        when (intent) {
            is AttendanceIntent.SelectDay -> {
                // The screen's index is zero-based and calendar days start at one, so index 4
                // selects day 5; the state later stores selectedDay - 1.
                calendar.selectDay(intent.index + 1)
                loadMonth()
            }

            else -> {}
        }
    }

    fun onClickNext() {
        loadMonth(nextAction)
    }

    fun onClickPrev() {
        loadMonth(prevAction)
    }

    // An action other than prevAction or nextAction reloads the current month without paging
    private fun loadMonth(action: Int = -1) = CoroutineUtil.launch(this@AttendanceViewModel, {
        changeLoadState(LoadState.Loading())

        val baby = MainApplication.getInstance().appBean.baby

        // The calendar moves before the request, so monthStart already names the new month.
        if (action == prevAction) {
            calendar.prevMonth()
        } else if (action == nextAction) {
            calendar.nextMonth()
        }


        val data = ApiClient.getBabyAttendance(
            baby.id.toString(),
            calendar.monthStart,
            calendar.selectedDateText
        )

        calendar.applyStatuses(data.data.allStatus)

        _uiState.update {
            it.copy(
                loadState = LoadState.Success(),
                baby = data.data.stuInfo,
                dayListOfMonth = calendar.days,
                startSpaceDays = calendar.firstWeekdayOffset,
                calendarTitle = calendar.title,
                canPrev = true,
                canNext = !calendar.isCurrentMonth,
                calendarSelIndex = calendar.selectedDay - 1,
                attendanceInfo = data.data.toBabyDay()
            )
        }
    }, {
        // Earlier days, title and record stay in the state, so the screen keeps showing them.
        _uiState.update { state -> state.copy(loadState = LoadState.Fail()) }
    })

    fun N3(tag: String, data: String) {

    }

    override fun onCleared() {
        super.onCleared()
        CommonEventManager.removeListener(this)
    }

}
