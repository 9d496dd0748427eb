/*
 * Drives the teacher's function menu against the server and checks both the screen and the
 * server's stored menu list. In edit mode, a menu from the other groups is added through
 * MenuViewModel, and "finish" saves the list and goes back. myMenuNames then reads the saved list
 * from the server. Removing menus stops at the last one. The catalogue's 学生人脸库 and its second 审批
 * open their activities with school data. The catalogue's names are measured with the real font to
 * check they are not cut off.
 */
package com.dalderen.teacher.ui.menu

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.text.TextLayoutResult
import app.core.MainApplication
import com.demo.module_yyt_public.quaredor.QuareDorIndexActivity
import org.junit.Assert.assertNotNull
import schoolserver.SchoolData
import com.dalderen.app.AppRunner
import com.dalderen.app.ScreenText
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient
import com.dalderen.teacher.R
import com.dalderen.teacher.TeacherScreens
import com.dalderen.teacher.ui.main.function.approval.ApprovalActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import schoolserver.SchoolServer

/** The function menu; in edit mode a menu of the other groups is added to "my" menus and the server keeps the new list. */
@RunWith(RobolectricTestRunner::class)
class MenuListScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var server: SchoolServer

    @Before
    fun start() {
        server = TeacherScreens.startAsTeacher()
    }

    @After
    fun stop() = TeacherScreens.stop(server)

    /**
     * This asks the server directly through ApiClient, so the check covers what was saved and not
     * the view model's copy.
     */
    private fun myMenuNames() = runBlocking { ApiClient.getDefaultRecipe().data.myMenu.map { it.name } }

    @Test
    fun aMenuAddedInEditModeIsSavedAsTheTeachersOwn() {
        // This counts calls to back. Finishing the edit must call it exactly once.
        var backs = 0
        val viewModel = MenuViewModel()
        TeacherScreens.show { MenuListScreen(viewModel = viewModel, back = { backs++ }) }
        TeacherScreens.awaitText(compose, "食谱")
        // The teacher's own menus start as 作业 and 通知, in that order.
        assertEquals(listOf("作业", "通知"), viewModel.uiState.value.myMenu.map { it.name })

        compose.onNodeWithText(AppRunner.text(R.string.edit)).performClick()
        AppRunner.idle()
        // The menu is added through the view model rather than by a tap. `first` throws if no
        // other group offers 考勤签到.
        viewModel.addMenu(viewModel.uiState.value.otherMenu.flatMap { it.data }.first { it.name == "考勤签到" })
        AppRunner.awaitAnswer { viewModel.uiState.value.myMenu.size == 3 }
        compose.onNodeWithText(AppRunner.text(R.string.finish)).performClick()
        // Waiting for back means finish has completed before the server is queried.
        AppRunner.awaitAnswer { backs == 1 }

        assertEquals(1, backs)
        // The new menu is saved at the end of the existing two.
        assertEquals(listOf("作业", "通知", "考勤签到"), myMenuNames())
    }

    @Test
    fun theLastOfMyMenusCanNotBeRemoved() {
        val viewModel = MenuViewModel()
        // No screen is composed here, so the view model loads the menus by itself, and the test
        // waits for both.
        AppRunner.awaitAnswer { viewModel.uiState.value.myMenu.size == 2 }
        viewModel.removeMenu(viewModel.uiState.value.myMenu[0])
        AppRunner.awaitAnswer { viewModel.uiState.value.myMenu.size == 1 }
        // With one menu left, this second removal must change nothing.
        viewModel.removeMenu(viewModel.uiState.value.myMenu[0])
        AppRunner.idle()
        // Removing index 0 took out 作业, and the refused removal leaves 通知.
        assertEquals(listOf("通知"), viewModel.uiState.value.myMenu.map { it.name })
    }

    /** 更多 lists every code the navigator opens for a teacher; 学生人脸库 (a88) opens the dormitory's face list. */
    @Test
    fun theDormitoryFacesOpenFromTheCatalogue() {
        // The school id is set on the app's shared bean before the screen is shown, so the
        // catalogue's requests use the test school.
        MainApplication.requireInstance().appBean.schoolId = SchoolData.SCHOOL_ID
        val activity = TeacherScreens.show { MenuListScreen(viewModel = MenuViewModel(), back = { }) }
        TeacherScreens.awaitText(compose, "学生人脸库")
        compose.onNodeWithText("学生人脸库").performScrollTo().performClick()
        // The cast fails if the tap started any activity other than QuareDorIndexActivity.
        val faces = AppRunner.started(activity) as QuareDorIndexActivity
        AppRunner.awaitAnswer { ScreenText.find(faces, "王小雨") != null }
        assertNotNull(ScreenText.find(faces, "王小雨"))
    }

    /** The 2nd 审批 in 更多 (a44, its id as TypeId) lists the school's approval functions by group. */
    @Test
    fun theSecondApprovalListsTheApprovalGroups() {
        // The school id is set on the app's shared bean before the screen is shown, so the
        // approval requests use the test school.
        MainApplication.requireInstance().appBean.schoolId = SchoolData.SCHOOL_ID
        val activity = TeacherScreens.show { MenuListScreen(viewModel = MenuViewModel(), back = { }) }
        TeacherScreens.awaitText(compose, "审批")
        // Two nodes read 审批, and only the second one, at index 1, opens ApprovalActivity.
        compose.onAllNodesWithText("审批")[1].performScrollTo().performClick()
        val approval = AppRunner.started(activity) as ApprovalActivity
        // Waiting for 其他审批 shows the approval groups have loaded before both groups are checked.
        AppRunner.awaitAnswer { ScreenText.find(approval, "其他审批") != null }
        assertNotNull(ScreenText.find(approval, "请假审批"))
        assertNotNull(ScreenText.find(approval, "其他审批"))
    }

    /** 更多's names show whole in its five columns; 学生人脸库 read 学生…. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text is measured by its font
    fun theCataloguesNamesShowWhole() {
        TeacherScreens.show { MenuListScreen(viewModel = MenuViewModel(), back = { }) }
        TeacherScreens.awaitText(compose, "学生人脸库")
        val layout = mutableListOf<TextLayoutResult>()
        // The GetTextLayoutResult action fills the list with the label's measured layout, and
        // index 0 holds that layout.
        compose.onNodeWithText("学生人脸库").fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layout)
        assertFalse(layout[0].isLineEllipsized(0))
    }
}
