/*
 * Tests the principal's mailbox screen against a local server whose base URL is passed in a system
 * property, with a token for one account. The screen is hosted in a plain ComponentActivity, and
 * the view model is captured from inside setContent so the test can call it directly. One test
 * lists two letters and narrows them with type 2, one opens the type sheet and looks for 取消, and
 * one destroys the activity and checks that both list models have left LogBroadcaster's listeners
 * and that their scopes are no longer active.
 */
package com.dalderen.lib_yyt_commonRes.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.robolectric.Robolectric
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dalderen.lib_yyt_commonRes.bean.EmailListDataInfoItem
import com.dalderen.lib_yyt_commonRes.utils.LogBroadcaster
import com.dalderen.lib_yyt_commonRes.utils.SpUtils
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.isActive
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import schoolserver.SchoolServer

/** The principal's mailbox lists the letters received, and a type narrows them. */
@RunWith(RobolectricTestRunner::class)
class EmailScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: SchoolServer

    @Before
    fun startServer() {
        server = SchoolServer.start()
        // Points xbkz.server at this server before any screen is composed.
        System.setProperty("xbkz.server", server.baseUrl())
        SpUtils.saveToken(server.data.issueToken(server.data.accountByPhone("13800000001")))
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Thirty rounds of idling, each with a 30 ms sleep, giving the server's answers roughly a
     * second to reach the main looper and recompose.
     */
    private fun idle() = repeat(30) { ShadowLooper.idleMainLooper(); Thread.sleep(30); compose.waitForIdle() }

    @Test
    fun receivedLettersListAndATypeNarrowsThem() {
        lateinit var viewModel: EmailViewModel
        val opened = mutableListOf<EmailListDataInfoItem>()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            // Captured during composition and only used after idling, once composition has run.
            viewModel = androidx.lifecycle.viewmodel.compose.viewModel()
            EmailScreen(viewModel = viewModel, back = {}, toEmail = { opened += it }, toNewEmail = {})
        }
        idle()
        compose.onNodeWithText("午睡时间").assertExists()
        compose.onNodeWithText("校车晚点").assertExists()

        // type 2 (suggestions) leaves the one suggestion
        compose.runOnIdle { viewModel.selectEmailType(2) }
        idle()
        compose.onNodeWithText("午睡时间").assertExists()
        compose.onNodeWithText("校车晚点").assertDoesNotExist()
    }

    /** The type sheet, opened from the title, ends with 取消 (it read English Cancel). */
    @Test
    fun theTypeSheetEndsWithCancelInChinese() {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            EmailScreen(viewModel = androidx.lifecycle.viewmodel.compose.viewModel(), back = {}, toEmail = {}, toNewEmail = {})
        }
        idle()
        // Matched as a substring, so the title text may hold more than 类型.
        compose.onNodeWithText("类型", substring = true).performClick()
        idle()
        compose.onNodeWithText("取消").assertIsDisplayed()
    }

    /** Closing the mailbox ends its two lists too: they no longer hear a sent letter, and their paging stops. */
    @Test
    fun closingTheMailboxEndsItsLists() {
        lateinit var viewModel: EmailViewModel
        val page = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        page.get().setContent {
            viewModel = androidx.lifecycle.viewmodel.compose.viewModel()
            EmailScreen(viewModel = viewModel, back = {}, toEmail = {}, toNewEmail = {})
        }
        idle()
        // Takes the activity through pause, stop and destroy, which clears its view model store
        // and so the mailbox view model.
        page.pause().stop().destroy()
        for (list in listOf(viewModel.loadingState, viewModel.refreshState)) {
            // The listeners are weak references, each compared by identity with the list model, so
            // one still registered fails the check.
            assertFalse(LogBroadcaster.listeners.any { it.get() === list })
            assertFalse(list.viewModelScope.isActive)
        }
    }
}
