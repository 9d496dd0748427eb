/*
 * Opens a child's card as the teacher and checks both the shown content and the state of the view
 * model behind it. `open` saves the teacher's token, starts a ComponentActivity whose intent
 * carries the child id under "id", and composes BabyInfoScreen there. It then returns the
 * LinkmanInfoViewModel found in the activity's ViewModel store. A known child must load the child,
 * its family and the tab pages, ending in Success. An unknown id must end in Fail with no family
 * listed.
 */
package com.dalderen.teacher.ui.main.linkman.info

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.dalderen.app.AppRunner
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.utils.SpUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import schoolserver.SchoolData
import schoolserver.SchoolServer

/** A teacher opens a child's card: the child, its family, and its pages by tab; an unknown child loads nothing. */
@RunWith(RobolectricTestRunner::class)
class BabyInfoScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server: SchoolServer = AppRunner.startServer()

    @After
    fun stop() {
        System.clearProperty("xbkz.server")
        server.stop()
    }

    /**
     * ViewModelProvider returns the instance already stored for this class in the activity, or
     * creates one, so the assertions read the view model from that store.
     */
    private fun open(id: String): LinkmanInfoViewModel {
        SpUtils.saveToken(server.data.issueToken(server.data.accounts[SchoolData.TEACHER_ID]!!))
        // The screen reads the child id from the activity's intent, which is why the id travels as
        // the "id" extra and not as a parameter.
        val intent = Intent(ApplicationProvider.getApplicationContext(), ComponentActivity::class.java).putExtra("id", id)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java, intent).setup().get()
        activity.setContent { BabyInfoScreen(popIfLoggedIn = {}, onClick = {}) }
        AppRunner.idle()
        return ViewModelProvider(activity)[LinkmanInfoViewModel::class.java]
    }

    @Test
    fun theCardShowsTheChildItsFamilyAndItsPages() {
        val viewModel = open("5001")
        // The wait is on the child's name because it appears only once the server has answered.
        compose.waitUntil(10_000) {
            AppRunner.idle()
            compose.onAllNodes(hasText("王小雨")).fetchSemanticsNodes().isNotEmpty()
        }
        // 王芳 as the emergency contact and as the mother
        compose.onAllNodesWithText("妈妈 13900000002").assertCountEquals(2)
        // Success is checked through the view model, because the text alone would not prove that
        // the whole load finished.
        assertTrue(viewModel.uiState.value.loadState is LoadState.Success)
        // Tapping the 健康 tab must move the selected tab to index 1, which is recorded in
        // navSelIndex.
        compose.onNodeWithText("健康").performClick()
        AppRunner.idle()
        assertEquals(1, viewModel.uiState.value.navSelIndex)
    }

    @Test
    fun anUnknownChildLoadsNothing() {
        // The id 9999 is not one of the server's children, so the load has to fail.
        val viewModel = open("9999")
        // Here the wait is on the view model's state rather than on text, because a failed load
        // shows no child name to wait for.
        compose.waitUntil(10_000) {
            AppRunner.idle()
            viewModel.uiState.value.loadState is LoadState.Fail
        }
        // A failed load must leave familyInfo empty, not filled with partial data.
        assertTrue(viewModel.uiState.value.familyInfo.isEmpty())
    }
}
