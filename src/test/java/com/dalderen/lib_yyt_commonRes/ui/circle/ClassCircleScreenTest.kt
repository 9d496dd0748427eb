/*
 * Runs ClassCircleScreen and PublishDynamicViewModel against the school server as a teacher, with
 * a token and the role preference saved before each test. Actions reach CircleViewModel through
 * processIntent. Results are checked on both sides: the server's data in
 * CommonScreenEndpoints.current and the view model's uiState. The publish part shows that
 * publishDynamic refuses empty content, and that the chosen classes arrive as a JSON broadcast on
 * LogBroadcaster.
 */
package com.dalderen.lib_yyt_commonRes.ui.circle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.SavedStateHandle
import com.dalderen.app.AppRunner
import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.bean.DynamicListDataInfo
import com.dalderen.lib_yyt_commonRes.utils.LogBroadcaster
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
import org.robolectric.shadows.ShadowToast
import schoolserver.CommonScreenEndpoints
import schoolserver.SchoolServer

/** A teacher browses the class circle, likes a dynamic, and posts one to a chosen class (not an empty one). */
@RunWith(RobolectricTestRunner::class)
class ClassCircleScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: SchoolServer

    @Before
    fun startServer() {
        server = AppRunner.startServer()
        SpUtils.saveToken(server.data.issueToken(server.data.accountByPhone("13800000001")))
        // Stores the teacher role under "CommonUserType", as the circle expects for a teacher.
        SpUtils.putValue("CommonUserType", "YYTTeacherRole")
    }

    @After
    fun stopServer() = server.stop()

    private fun idle() = repeat(3) { AppRunner.idle(); compose.waitForIdle() }

    @Test
    fun browseLikeAndPost() {
        lateinit var circle: CircleViewModel
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            circle = androidx.lifecycle.viewmodel.compose.viewModel()
            ClassCircleScreen(viewModel = circle, back = {}, onAction = {})
        }
        idle()
        compose.onNodeWithText("今天的手工课做了纸风车").assertExists()
        compose.onNodeWithText("孩子回家讲了恐龙的故事").assertExists()

        // a like goes to the server and the item shows the teacher among its likes
        compose.runOnIdle { circle.processIntent(DynamicAction.ClickLike(DynamicListDataInfo(id = "9002")), {}) }
        idle()
        val teacher = server.data.accountByPhone("13800000001")
        // The server keeps likes as user ids; exactly one, the teacher's, is expected.
        assertEquals(listOf(teacher.userId), CommonScreenEndpoints.current.dynamics.first { it.id == 9002 }.likes)
        // modifiedItems is keyed by the item's id string and holds its updated copy: state 1 and a
        // single like entry bearing the teacher's name.
        val liked = circle.uiState.value.modifiedItems["9002"] as DynamicListDataInfo
        assertEquals(1, liked.state)
        assertEquals(teacher.name, liked.loveInfoList.single().userName)

        // Built directly on an empty SavedStateHandle, outside any composition.
        val publish = PublishDynamicViewModel(SavedStateHandle())
        // nothing to post: refused before any request
        publish.publishDynamic {}
        idle()
        // The toast carries the empty-content tip text, resolved from the resource through
        // AppRunner.text.
        assertEquals(AppRunner.text(R.string.tip_please_input_dynamic_content), ShadowToast.getTextOfLatestToast())

        // the class chooser's answer, some text, and the post reaches the circle
        var closed = false
        // Dispatched as the class chooser's answer: a JSON array with the single class id 2001,
        // which the post is then expected to carry as classIds.
        LogBroadcaster.dispatchLog("event_common_choose_class_callback", """[{"id":2001,"className":"向日葵班"}]""")
        publish.updateContent("运动会的照片稍后上传")
        idle()
        // The callback runs only when the post succeeds, so closed turning true confirms that the
        // request went through.
        publish.publishDynamic { closed = true }
        idle()
        assertTrue(closed)
        assertTrue(CommonScreenEndpoints.current.dynamics.any { it.content == "运动会的照片稍后上传" && it.classIds == listOf(2001) })
        // The circle screen, still composed, is expected to show the new post.
        compose.onNodeWithText("运动会的照片稍后上传").assertExists()
    }
}
