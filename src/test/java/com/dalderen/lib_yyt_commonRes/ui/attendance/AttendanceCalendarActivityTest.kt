package com.dalderen.lib_yyt_commonRes.ui.attendance

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.dalderen.app.AppRunner
import com.dalderen.lib_yyt_commonRes.utils.SpUtils
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import schoolserver.SchoolServer

/** Job 17: a teacher's month opens on its 1st, a late day shows its clock-in time; an unknown teacher fails to load. */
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

    private fun open(teacherId: String) = Robolectric.buildActivity(
        AttendanceCalendarActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), AttendanceCalendarActivity::class.java)
            .putExtra("id", teacherId).putExtra("title", "王老师").putExtra("date", "2026-11-01")
    ).setup()

    @Test
    fun aMonthAndALateDay() {
        open("3001")
        idle()
        compose.onNodeWithText("王老师").assertExists()
        compose.onNodeWithText("2026-11-01", substring = true).assertExists()

        // the 4th is November's third school day: clocked in late at 08:20
        compose.onNodeWithText("4").performClick()
        idle()
        compose.onNodeWithText("2026-11-04", substring = true).assertExists()
        compose.onNodeWithText("08:20").assertExists()
    }

    @Test
    fun anUnknownTeacherShowsNoDays() {
        open("9999")
        idle()
        compose.onNodeWithText("王老师").assertExists()
        compose.onNodeWithText("2026-11-01", substring = true).assertDoesNotExist()
    }
}
