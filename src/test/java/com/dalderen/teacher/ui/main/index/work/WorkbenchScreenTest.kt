/*
 * Runs the teacher's home, its news list and one path from the program's start, in Compose against
 * the school server started as the teacher. The first test collects each HomeAction the screen
 * raises and checks what a tap on a backlog item or a notice sends. Other tests check that a menu
 * starts its activity, that the news list lists the server's notices, and that a notice's backlog
 * item opens its details after a real log-in.
 */
package com.dalderen.teacher.ui.main.index.work

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.dalderen.app.AppRunner
import com.dalderen.teacher.R
import com.dalderen.teacher.TeacherScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.dalderen.teacher.ui.main.function.homework.HomeWorkActivity
import com.dalderen.teacher.ui.main.function.notification.MsgNotificationDetalActivity
import schoolserver.SchoolServer

/** The teacher's home shows their backlog and the school's notices, and each opens what was tapped. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class WorkbenchScreenTest {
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
    fun theHomeShowsTheBacklogAndNoticesAndOpensTheOneTapped() {
        val actions = mutableListOf<HomeAction>()
        val home = WorkbenchViewModel()
        // onAction records every action, so actions.last() below is the action raised by the
        // latest tap.
        TeacherScreens.show { WorkbenchScreen(home, onAction = { actions += it }) }
        TeacherScreens.awaitText(compose, "请假审批：王小雨")
        compose.onNodeWithText("通知确认：禁止体罚幼儿的通知").assertExists()
        compose.onNodeWithText("新学期开学安排").assertExists()
        // the banners (the newest notices) are pictures the server answers
        val banners = home.uiState.value.workData.viewpager
        assertEquals(3, banners.size)
        // Each banner picture is fetched over a real connection, so the test passes only if the
        // server serves a PNG at every banner address.
        banners.forEach { assertEquals("image/png", java.net.URL(it.pic).openConnection().contentType) }

        // Index 1 is the second now_do button, the one on the notice-confirmation item, as the
        // next assertion checks.
        compose.onAllNodesWithText(AppRunner.text(R.string.now_do))[1].performClick()
        assertEquals("通知确认：禁止体罚幼儿的通知", (actions.last() as HomeAction.ShowBacklog).backlogBean.messageTitle)

        compose.onNodeWithText("春季传染病预防").performClick()
        assertEquals("春季传染病预防", (actions.last() as HomeAction.ShowNews).news.name)
    }

    @Test
    fun aMenuOfTheTeachersOwnOpensItsFunction() {
        // show returns the activity hosting the screen, whose started intents shadowOf reads
        // below.
        val home = TeacherScreens.show { WorkbenchScreen(onAction = {}) }
        TeacherScreens.awaitText(compose, "作业")
        compose.onNodeWithText("作业").performClick()
        // Runs the main looper's pending work, so the activity start that the tap asks for is
        // recorded before it is read.
        AppRunner.idle()
        assertEquals(HomeWorkActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
    }

    @Test
    fun theNewsListShowsTheServersNoticesAndOpensTheOneTapped() {
        val news = mutableListOf<String>()
        TeacherScreens.show { NewsListScreen(back = {}, toNews = { news += it.name }, toSearchNews = {}) }
        TeacherScreens.awaitText(compose, "新学期开学安排")
        compose.onNodeWithText("六一儿童节活动通知").assertExists()
        compose.onNodeWithText("春季传染病预防").performClick()
        assertEquals(listOf("春季传染病预防"), news)
    }

    /** From the program's start: 去处理 on a notice's item (no http address) opens the notice's details. */
    @Test
    fun doingANoticesItemOnTheWorkbenchOpensTheNoticesDetails() {
        val main = AppRunner.launch(ApplicationProvider.getApplicationContext())
        AppRunner.logIn(compose, "teacher")
        TeacherScreens.awaitText(compose, "通知确认：禁止体罚幼儿的通知")
        compose.onAllNodesWithText(AppRunner.text(R.string.now_do))[1].performClick()
        // started returns the activity launched from main; !! makes the test fail here if nothing
        // was started.
        val details = AppRunner.started(main)!!
        assertEquals(MsgNotificationDetalActivity::class.java, details.javaClass)
        // The title and the body are expected as one shown text joined by a newline.
        AppRunner.awaitAnswer { "禁止体罚幼儿的通知\n全体教师不得体罚或变相体罚幼儿" in AppRunner.shownTexts(details.window.decorView) }
        assertTrue("禁止体罚幼儿的通知\n全体教师不得体罚或变相体罚幼儿" in AppRunner.shownTexts(details.window.decorView))
    }
}
