/*
 * Holds the state of the attendance calendar screen. The teacher id, name and date come from the
 * SavedStateHandle, and the date places a CalendarModel on a starting day. loadData fetches the
 * month's daily records and the selected month's summary, and keeps the daily list. Afterwards,
 * fetchInfo can index that list for a newly selected day without fetching the month again. Every
 * result goes into _uiState through copy-based updates. The ViewModel registers with
 * CommonEventManager in init and unregisters in onCleared.
 */
package com.dalderen.lib_yyt_commonRes.ui.attendance

import androidx.lifecycle.SavedStateHandle
import app.core.MainApplication
import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.bean.TeacherAttendanceDataInfo
import com.dalderen.lib_yyt_commonRes.bean.TeacherAttendanceInfoData
import com.dalderen.lib_yyt_commonRes.utils.CalendarModel
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils
import com.dalderen.lib_yyt_commonRes.utils.net.AttendanceApiClient
import com.braveren.base.util.CoroutineUtil
import kotlinx.coroutines.flow.update

class AttendanceViewModel(
    private val savedStateHandle: SavedStateHandle
) : BaseViewModelMVI<AttendanceCalendarUiState>(
    AttendanceCalendarUiState()
), CommonEventManager.LogListener {
    /**
     * These codes are what loadData matches on. Its default of -1 matches neither, so
     * refreshCalendar reloads the current month without moving it.
     */
    private var previousAction = 0
    private val nextAction = 1

    private val calendarHelper by lazy { CalendarModel() }
    
    private fun readTeacherId(): String = savedStateHandle.get<String>("id").orEmpty()
    private fun readTeacherName(): String = savedStateHandle.get<String>("title").orEmpty()
    private fun readDate(): String? = savedStateHandle.get<String>("date")


    private val teacherId: String by lazy { readTeacherId() }
    private val teacherName: String by lazy { readTeacherName() }
    private val date: String? by lazy { readDate() }
    /**
     * Compares the teacher id with the logged-in user's id as a string; initStatus receives the
     * result.
     */
    private val isSelf: Boolean by lazy { teacherId == MainApplication.getInstance().appBean.user_id.toString() }

    /* 本月考勤原始列表，选日期后直接索引 */
    private val attendanceList = arrayListOf<TeacherAttendanceDataInfo>()

    init {
        CommonEventManager.addListener(this)
        // A null date skips the call and leaves CalendarModel's own starting position.
        date?.let { calendarHelper.setDate(it) }
    }


    fun handleIntent(intent: AttendanceIntent) {
        when (intent) {
            is AttendanceIntent.SelectDay -> {
                // The screen index is zero-based but CalendarModel days start at 1: index 4
                // selects day 5, and calendarSelIndex goes back to 4.
                calendarHelper.selectDay(intent.index + 1)
                _uiState.update {
                    it.copy(
                        calendarTitle = calendarHelper.title,
                        calendarSelIndex = calendarHelper.selectedDay - 1
                    )
                }
                // fetchInfo indexes the attendanceList that loadData filled, so it depends on a
                // prior load of the month being shown.
                fetchInfo()
            }

            else -> {}
        }
    }

    fun loadNext() {
        loadData(nextAction)
    }

    fun loadPrevious() {
        loadData(previousAction)
    }


    fun refreshCalendar() {
        // refreshing is set back to false in loadData's success update or in onFetchError.
        _uiState.update { it.copy(refreshing = true) }
        // Uses the default action so the month stays the same.
        loadData()
    }

    /* ---------- 数据 ---------- */
    fun fetchInfo() = CoroutineUtil.run(this, {
        changeLoadState(LoadState.Loading())
        val response = requestAttendance()
        val info =
            attendanceList[this@AttendanceViewModel.calendarHelper.selectedDay - 1]
        // The summary's statuses are set from the chosen day's nodeStatus and from whether the
        // teacher is the current user.
        response.data.initStatus(info.nodeStatus, isSelf)
        _uiState.update { state ->
            state.copy(
                loadState = LoadState.Success(),
                attendanceSelDay = info,
                attendanceInfo = response.data
            )
        }
    }) {
        onLoadError(it)
    }

    private fun loadData(action: Int = -1) = CoroutineUtil.run(this, {
        _uiState.update { state ->

            state.copy(
                loadState = LoadState.Loading(),
                title = teacherName
            )
        }

        // 计算目标月偏移
        when (action) {
            previousAction -> {
                // 切到上一个月
                calendarHelper.prevMonth()
            }

            nextAction -> {
                // 切到下一个月
                calendarHelper.nextMonth()
            }
        }

        val monthly = AttendanceApiClient.fetchMonthlyAttendance(teacherId, calendarHelper.selectedDateText)
        // Clearing first makes the list hold only the month just fetched, which fetchInfo relies
        // on.
        attendanceList.clear()
        attendanceList.addAll(monthly.data)
        calendarHelper.applyStatuses(monthly.data)

        val response = requestAttendance()
        // Indexed by selectedDay - 1, so monthly.data needs an entry for each day up to the
        // selected one.
        val info = monthly.data[calendarHelper.selectedDay - 1]
        response.data.initStatus(info.nodeStatus, isSelf)

        _uiState.update { state ->
            state.copy(
                loadState = LoadState.Success(),
                dayListOfMonth = calendarHelper.days,
                startSpaceDays = calendarHelper.firstWeekdayOffset,
                calendarTitle = calendarHelper.title,
                canPrev = true,
                canNext = !calendarHelper.isCurrentMonth,
                calendarSelIndex = calendarHelper.selectedDay - 1,
                attendanceSelDay = info,
                attendanceInfo = response.data,
                refreshing = false
            )

        }


    }) {
        onFetchError(it)
    }

    suspend fun requestAttendance(): TeacherAttendanceInfoData {
        // 取标题中第一个空格前的部分
        val monthStr = calendarHelper.title.split(" ").first()
        return AttendanceApiClient.fetchAttendance(teacherId, monthStr)
    }

    /**
     * Copies one of the six clock nodes of the selected day into the shared web bean. i runs 0 to
     * 5: first clock-in and clock-off, then second and third work and off times. cardType comes
     * from nodeStatus[i], and clockInTimeLate gets i + 1, so 1 to 6. Any other i changes nothing.
     * A null web bean also changes nothing. The !! needs attendanceSelDay, which is set only after
     * a successful load.
     */
    fun fillWebBean(i: Int) {
        val attendanceSelDayInfo = uiState.value.attendanceSelDay!!
        val month = calendarHelper.title.split(" ").first()
        when (i) {
            0 -> CommonUtils.getWebBean()?.apply {
                clickInTime = attendanceSelDayInfo.firstClockInTime
                shouldClockInTime = attendanceSelDayInfo.shouldFirstClockInTime
                cardType = attendanceSelDayInfo.nodeStatus[i]
                clockInTimeLate = i + 1
                time = month
            }

            1 -> CommonUtils.getWebBean()?.apply {
                clickInTime = attendanceSelDayInfo.firstOffTime
                shouldClockInTime = attendanceSelDayInfo.shouldFirstOffTime
                cardType = attendanceSelDayInfo.nodeStatus[i]
                clockInTimeLate = i + 1
                time = month
            }

            2 -> CommonUtils.getWebBean()?.apply {
                clickInTime = attendanceSelDayInfo.secondWorkTime
                shouldClockInTime = attendanceSelDayInfo.shouldSecondWorkTime
                cardType = attendanceSelDayInfo.nodeStatus[i]
                clockInTimeLate = i + 1
                time = month
            }

            3 -> CommonUtils.getWebBean()?.apply {
                clickInTime = attendanceSelDayInfo.secondOffTime
                shouldClockInTime = attendanceSelDayInfo.shouldSecondOffTime
                cardType = attendanceSelDayInfo.nodeStatus[i]
                clockInTimeLate = i + 1
                time = month
            }

            4 -> CommonUtils.getWebBean()?.apply {
                clickInTime = attendanceSelDayInfo.thirdWorkTime
                shouldClockInTime = attendanceSelDayInfo.shouldThirdWorkTime
                cardType = attendanceSelDayInfo.nodeStatus[i]
                clockInTimeLate = i + 1
                time = month
            }

            5 -> CommonUtils.getWebBean()?.apply {
                clickInTime = attendanceSelDayInfo.thirdOffTime
                shouldClockInTime = attendanceSelDayInfo.shouldThirdOffTime
                cardType = attendanceSelDayInfo.nodeStatus[i]
                clockInTimeLate = i + 1
                time = month
            }
        }

    }

    /* ---------- 错误 ---------- */
    private fun onLoadError(error: Throwable) = changeLoadState(LoadState.Fail())
    /**
     * Also clears refreshing, because loadData is the path refreshCalendar starts with refreshing
     * set to true.
     */
    private fun onFetchError(error: Throwable) {
        changeLoadState(LoadState.Fail())
        _uiState.update { state -> state.copy(refreshing = false) }
    }

    /* ---------- 监听器 ---------- */
    override fun onLog(tag: String, data: String) {
    }

    override fun onCleared() {
        super.onCleared()
        // Balances the addListener call in init.
        CommonEventManager.removeListener(this)
    }


}
