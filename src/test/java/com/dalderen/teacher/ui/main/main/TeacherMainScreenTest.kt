/*
 * Checks the teacher's home screen on a tall display, which is set by the qualifier so the whole
 * workbench fits. TeacherScreens starts the server logged in as the teacher, composes
 * TeacherMainScreen with recording callbacks, and stops the server afterwards. The home opens on
 * the workbench and its leave-approval entry. The "my" nav item switches in place to the user
 * centre. The "look" item instead calls the toLook callback.
 */
package com.dalderen.teacher.ui.main.main

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dalderen.app.AppRunner
import com.dalderen.lib_yyt_commonRes.ui.BaseDialogFragment
import com.dalderen.teacher.R
import com.dalderen.teacher.TeacherScreens
import com.dalderen.teacher.ui.main.index.work.HomeAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import schoolserver.SchoolServer

/** The teacher's home: the workbench first, the nav bar to the user centre, and 看吧 handed on. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class TeacherMainScreenTest {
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
    fun theHomeOpensOnTheWorkbenchAndTheNavBarReachesTheUserCentre() {
        // Only toLook and the workbench's ToBacklog action add entries here, so any other callback
        // leaves this list unchanged.
        val opened = mutableListOf<String>()
        TeacherScreens.show {
            TeacherMainScreen(
                sharedVM = BaseDialogFragment(false),
                toLook = { opened += "look" },
                onWorkbenchAction = { if (it == HomeAction.ToBacklog) opened += "backlog" },
                onLinkmanAction = {},
                onUserAction = {},
                toAddPhotoVideo = {},
                toAddDynamic = {},
                toAddNote = {},
                toSetPassword = {}
            )
        }
        // The approval entry for 王小雨 is awaited because it comes from the server's data, which
        // shows the workbench has loaded.
        TeacherScreens.awaitText(compose, "请假审批：王小雨")

        compose.onNodeWithText(AppRunner.text(R.string.main_nav_my)).performClick()
        // The school name is awaited because it comes from the server's data, which shows the user
        // centre has loaded in place.
        TeacherScreens.awaitText(compose, "阳光幼儿园")
        compose.onNodeWithText(AppRunner.text(R.string.edit_user_info)).assertExists()

        compose.onNodeWithText(AppRunner.text(R.string.main_nav_look)).performClick()
        // The list is exactly ["look"], which proves the look item called toLook and that no
        // backlog action fired during the run.
        assertEquals(listOf("look"), opened)
    }
}
