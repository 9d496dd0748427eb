/*
 * Shows BacklogListScreen as the teacher against a school server and checks that it lists the
 * server's to-dos and passes the chosen one's messageUrl to toBacklog. The compose rule starts
 * with no content; TeacherScreens.show puts the screen up, and awaitText waits until the first
 * to-do's title shows.
 */
package backlog

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dalderen.app.AppRunner
import com.dalderen.teacher.R
import com.dalderen.teacher.TeacherScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import schoolserver.SchoolServer

/** The backlog lists the teacher's to-dos from the server, newest first, and hands on the one chosen. */
@RunWith(RobolectricTestRunner::class)
class BacklogListScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var server: SchoolServer

    @Before
    fun start() {
        server = TeacherScreens.startAsTeacher()
    }

    @After
    fun stop() = TeacherScreens.stop(server)

    @Test
    fun theBacklogListsTheTeachersToDosAndOpensTheOneChosen() {
        val opened = mutableListOf<String>()
        var searches = 0
        // toBacklog records each chosen item's messageUrl, so opened holds exactly what was handed
        // on.
        TeacherScreens.show { BacklogListScreen(back = {}, toBacklog = { opened += it.messageUrl }, toSearchBacklog = { searches++ }) }
        TeacherScreens.awaitText(compose, "请假审批：王小雨")
        compose.onNodeWithText("通知确认：禁止体罚幼儿的通知").assertExists()
        // The first now_do button belongs to the top to-do, the leave approval, and its URL must
        // be the only one recorded.
        compose.onAllNodesWithText(AppRunner.text(R.string.now_do))[0].performClick()
        assertEquals(listOf("https://service.campus.example/approval/1"), opened)
    }
}
