/*
 * Runs ExperienceListScreen as a teacher with a captured ExperienceViewModel. Before each test the
 * app's AppBean gets a user id and school id, and afterwards it is replaced by a fresh AppBean so
 * those ids do not carry over. The server-side records of experience 7201 (another author's) and
 * 7202 (the teacher's own) are checked after each action for likes, comments and deletion. The
 * comment steps call the view model in sequence: openComment picks the item, setCommentInput sets
 * the text, and submitComment sends it.
 */
package com.dalderen.lib_yyt_commonRes.ui.experience

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.core.MainApplication
import com.dalderen.app.AppRunner
import com.dalderen.lib_yyt_commonRes.bean.AppBean
import com.dalderen.lib_yyt_commonRes.utils.SpUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import schoolserver.CommonScreenEndpoints
import schoolserver.SchoolServer

/** A teacher reads the school's shared experiences, likes one, comments (not with 201 letters) and deletes their own. */
@RunWith(RobolectricTestRunner::class)
class ExperienceListScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: SchoolServer

    @Before
    fun startServer() {
        server = AppRunner.startServer()
        SpUtils.saveToken(server.data.issueToken(server.data.accountByPhone("13800000001")))
        // as the login's school choice leaves it
        MainApplication.getInstance().appBean.apply { user_id = 3001; schoolId = 1001 }
    }

    @After
    fun stopServer() {
        // A fresh AppBean drops the ids set in startServer.
        MainApplication.getInstance().appBean = AppBean()
        server.stop()
    }

    private fun idle() = repeat(3) { AppRunner.idle(); compose.waitForIdle() }

    @Test
    fun likeCommentAndDelete() {
        lateinit var model: ExperienceViewModel
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            model = androidx.lifecycle.viewmodel.compose.viewModel()
            ExperienceListScreen(popIfLoggedIn = {}, onReleaseExperienceClick = {}, viewModel = model)
        }
        idle()
        compose.onNodeWithText("雨天的室内游戏").assertExists()
        compose.onNodeWithText("午睡前的安抚").assertExists()
        // The assertions below expect these server records to reflect each change the screen
        // makes.
        val other = CommonScreenEndpoints.current.experiences.first { it.id == 7201 }
        val own = CommonScreenEndpoints.current.experiences.first { it.id == 7202 }

        // only the teacher's own card can be deleted; liking the other one reaches the server
        compose.onAllNodesWithText(AppRunner.text(com.dalderen.lib_yyt_commonRes.R.string.delete)).assertCountEquals(1)
        // Both cards read "点赞 0"; index 1 is taken as the other author's card, as the check on
        // other.likes shows.
        compose.onAllNodesWithText("点赞 0")[1].performScrollTo().performClick()
        idle()
        // The likes map holds user ids; 3001 is the id given to appBean in setup.
        assertEquals(listOf(3001), other.likes.values.toList())
        compose.onNodeWithText("点赞 1").assertExists()

        // a comment over 200 letters is not taken; a short one is sent and counted
        compose.runOnIdle { model.openComment(model.pagingItems!!.itemSnapshotList.items.first { it.circlesId == "7201" }) }
        // 201 characters is one over the 200 limit, so nothing may reach the server.
        model.setCommentInput("好".repeat(201))
        model.submitComment()
        idle()
        assertTrue(other.comments.isEmpty())
        model.setCommentInput("我们也试试")
        model.submitComment()
        idle()
        assertEquals(listOf("我们也试试"), other.comments)

        // the own card is deleted after the confirmation and leaves the list
        compose.onNodeWithText(AppRunner.text(com.dalderen.lib_yyt_commonRes.R.string.delete)).performClick()
        idle()
        // The first delete tap opened a confirmation; two nodes now carry the delete text, and
        // index 1 is taken as the confirming one.
        compose.onAllNodesWithText(AppRunner.text(com.dalderen.lib_yyt_commonRes.R.string.delete))[1].performClick()
        idle()
        assertTrue(own.deleted)
        compose.onNodeWithText("雨天的室内游戏").assertDoesNotExist()
    }
}
