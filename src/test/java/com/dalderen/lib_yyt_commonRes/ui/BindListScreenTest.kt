/*
 * Drives the Compose bind list against a local server as a teacher, with the parent's account
 * already bound to one WeChat id. WeChat login results are fed in through LogBroadcaster. A result
 * for an id the parent already holds must leave the teacher unbound, a fresh one binds it, and
 * tapping the bound label and then confirming removes that binding from the server.
 */
package com.dalderen.lib_yyt_commonRes.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dalderen.app.AppRunner
import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.utils.LogBroadcaster
import com.dalderen.lib_yyt_commonRes.utils.SpUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import schoolserver.SchoolData
import schoolserver.SchoolServer

/** Bind list: a teacher binds WeChat from the list (not one bound to another account) and unbinds it after confirming. */
@RunWith(RobolectricTestRunner::class)
class BindListScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: SchoolServer

    @Before
    fun startServer() {
        server = AppRunner.startServer()
        // The token belongs to the account with this phone, which the later asserts expect to be
        // the teacher.
        SpUtils.saveToken(server.data.issueToken(server.data.accountByPhone("13800000001")))
        // Binds wx-mum to the parent beforehand, so the first WeChat answer meets an id another
        // account holds.
        server.data.bindWechat(server.data.accounts[SchoolData.PARENT_ID], "wx-mum")
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Three rounds of main-looper idling and Compose idling, so a server answer and the
     * recomposition it causes both settle before the next step.
     */
    private fun idle() = repeat(3) { AppRunner.idle(); compose.waitForIdle() }

    @Test
    fun bindAndUnbindWechat() {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { BindListScreen(back = {}) }
        idle()
        compose.onNodeWithText(AppRunner.text(R.string.state_bind_no)).performClick()
        idle()

        // the WeChat app answers with an account already bound to the parent: refused, still unbound
        LogBroadcaster.dispatchLog("event_login_wechat_result", "mum")
        idle()
        // The binding still points to the parent, and the list still shows the unbound label.
        assertEquals(SchoolData.PARENT_ID, server.data.wechatBindings["wx-mum"])
        compose.onNodeWithText(AppRunner.text(R.string.state_bind_no)).assertExists()

        // A fresh result binds wx-li to the teacher; the label then reads bound, and tapping it
        // asks for confirmation.
        LogBroadcaster.dispatchLog("event_login_wechat_result", "li")
        idle()
        assertEquals(SchoolData.TEACHER_ID, server.data.wechatBindings["wx-li"])
        compose.onNodeWithText(AppRunner.text(R.string.state_bind_yes)).performClick()
        idle()
        compose.onNodeWithText(AppRunner.text(R.string.tip_unbind_wechat)).assertExists()
        compose.onNodeWithText(AppRunner.text(R.string.ok)).performClick()
        idle()
        // After ok the binding is gone from the server and the row reads unbound again.
        assertNull(server.data.wechatBindings["wx-li"])
        compose.onNodeWithText(AppRunner.text(R.string.state_bind_no)).assertExists()
    }
}
