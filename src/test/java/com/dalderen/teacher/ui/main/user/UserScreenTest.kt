/*
 * Checks the user centre on its own: the teacher's name and school come from the server, and each
 * entry reports its navigation event. TeacherScreens starts the server as the teacher and composes
 * UserScreen with a callback that appends every event it receives. Three taps must produce three
 * events in the same order.
 */
package com.dalderen.teacher.ui.main.user

import androidx.compose.ui.test.junit4.createEmptyComposeRule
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

/** The user centre of the teacher's home: the teacher's name and school from the server, and its entries. */
@RunWith(RobolectricTestRunner::class)
class UserScreenTest {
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
    fun theUserCentreShowsTheTeacherAndOpensItsEntries() {
        // Events are appended in the order they arrive, so the final check compares the sequence
        // and not just which events occurred.
        val events = mutableListOf<UserNavEvent>()
        TeacherScreens.show { UserScreen { events += it } }
        // Waiting for the school name ensures the server's profile has arrived before any tap.
        TeacherScreens.awaitText(compose, "阳光幼儿园")
        compose.onNodeWithText("李明").performClick()
        compose.onNodeWithText(AppRunner.text(R.string.user_menu_dynamic)).performClick()
        compose.onNodeWithText(AppRunner.text(R.string.edit_user_info)).performClick()
        // Tapping the name gives ToUserInfo, the dynamic entry gives ToDynamic, and edit gives
        // ToEditUserInfo, in that order.
        assertEquals(listOf(UserNavEvent.ToUserInfo, UserNavEvent.ToDynamic, UserNavEvent.ToEditUserInfo), events)
    }
}
