/*
 * Shows the 看吧 list in Compose against the school server started as the teacher. The test adds one
 * record through TeacherHomeEndpoints.current.addLook, then shows the screen with a toLook
 * callback that collects each tapped record's template name. It waits for the added record's text,
 * checks that a second record is listed, taps a third and expects only that one's name collected.
 * The w400dp-h1600dp qualifier gives the list a tall screen to lay its rows out on.
 */
package com.dalderen.teacher.ui.main.index.work

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dalderen.teacher.TeacherScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import schoolserver.TeacherHomeEndpoints
import schoolserver.SchoolServer

/** 看吧, zxjy://teacher_look: the records recommended to the teacher, a new one among them, and the tapped one opens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class LookListScreenTest {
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
    fun theRecommendedRecordsAreListedAndTheTappedOneOpens() {
        TeacherHomeEndpoints.current.addLook(5001, "王小雨", "午睡情况记录", 1, "李明")
        val opened = mutableListOf<String>()
        TeacherScreens.show { LookListScreen(viewModel = LookListViewModel(), back = {}, toLook = { opened += it.templateName }) }
        TeacherScreens.awaitText(compose, "午睡情况记录")
        // 阅读习惯观察 and 户外活动记录 are not added here; they come from the server's own data.
        compose.onNodeWithText("阅读习惯观察").assertExists()
        compose.onNodeWithText("户外活动记录").performClick()
        assertEquals(listOf("户外活动记录"), opened)
    }
}
