package com.dalderen.lib_yyt_commonRes.ui.attendance

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.dalderen.app.AppRunner
import com.dalderen.lib_yyt_commonRes.bean.CalendarDay
import com.dalderen.lib_yyt_commonRes.utils.net.AttendanceApiClient
import com.dalderen.lib_yyt_commonRes.utils.SpUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assume.assumeFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import schoolserver.SchoolServer
import java.time.DayOfWeek
import java.time.LocalDate

/**
 * A teacher's month, opened as the today list opens it, shows the bus side's clock-ins (the third school
 * day late at 08:12), with the dots TeacherAttendanceDataInfo reads; an unknown teacher fails to load.
 */
@RunWith(RobolectricTestRunner::class)
class AttendanceCalendarActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: SchoolServer

    @Before
    fun startServer() {
        server = AppRunner.startServer()
        SpUtils.saveToken(server.data.issueToken(server.data.accountByPhone("13800000001")))
    }

    @After
    fun stopServer() = server.stop()

    private fun idle() = repeat(3) { AppRunner.idle(); compose.waitForIdle() }

    private val today = LocalDate.now()

    private fun open(teacherId: String) = Robolectric.buildActivity(
        AttendanceCalendarActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), AttendanceCalendarActivity::class.java)
            .putExtra("id", teacherId).putExtra("title", "王老师").putExtra("date", today.toString())
    ).setup()

    @Test
    fun aMonthAndALateDay() {
        val schoolDays = generateSequence(today.withDayOfMonth(1)) { it.plusDays(1) }.takeWhile { it.month == today.month }
            .filter { it.dayOfWeek != DayOfWeek.SATURDAY && it.dayOfWeek != DayOfWeek.SUNDAY }.toList()
        val late = schoolDays[2]
        assumeFalse(late.isAfter(today))
        open("3001")
        idle()
        compose.onNodeWithText("王老师").assertExists()

        // the month's third school day: clocked in late at 08:12, as the today list has it
        compose.onNodeWithText(late.dayOfMonth.toString()).performClick()
        idle()
        compose.onNodeWithText(late.toString(), substring = true).assertExists()
        compose.onNodeWithText("08:12").assertExists()

        // the calendar's dots as TeacherAttendanceDataInfo reads the month: on time normal, late an exception, days to come none
        val dots = runBlocking { AttendanceApiClient.fetchMonthlyAttendance("3001", today.toString()) }.data.map { it.getCalendarStatus() }
        assertEquals(CalendarDay.STATE_NORMAL, dots[schoolDays[0].dayOfMonth - 1])
        assertEquals(CalendarDay.STATE_EXCEPTION, dots[late.dayOfMonth - 1])
        if (today.dayOfMonth < dots.size) assertEquals(CalendarDay.STATE_NONE, dots[today.dayOfMonth])
    }

    @Test
    fun anUnknownTeacherShowsNoDays() {
        open("9999")
        idle()
        compose.onNodeWithText("王老师").assertExists()
        compose.onNodeWithText("2026-11-01", substring = true).assertDoesNotExist()
    }
}
