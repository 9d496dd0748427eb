/*
 * Checks that the teacher's invite screen shows a registration link carrying the server's current
 * invite key, and that re-creating the link replaces that key only after the warning is confirmed.
 * The test logs in by saving a token issued for the teacher account, then mounts InviteScreen in a
 * bare ComponentActivity. It reads the key directly from the server's invite table and waits until
 * that key appears in the link text. Cancelling the warning dialog must leave the key unchanged.
 * Confirming it must produce a different key, and the screen must then show that new key.
 */
package com.dalderen.teacher.ui.main.linkman

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.dalderen.app.AppRunner
import com.dalderen.lib_yyt_commonRes.utils.SpUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import schoolserver.TeacherFunctionEndpoints
import schoolserver.SchoolData
import schoolserver.SchoolServer

/** The teacher's invitation shows its registration link; re-creating it (after the warning) hands out a new key. */
@RunWith(RobolectricTestRunner::class)
class InviteScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The server is started in a field initializer, so JUnit's fresh instance per test gives each
     * test its own server.
     */
    private val server: SchoolServer = AppRunner.startServer()

    @After
    fun stop() {
        // The property is cleared before the server stops, so a later test in the same JVM does
        // not read this test's value.
        System.clearProperty("xbkz.server")
        server.stop()
    }

    /**
     * This is the first invite stored for the teacher. The `!!` throws if the teacher has no
     * entry, so it must only run after the screen has loaded and an invite exists.
     */
    private fun key() = TeacherFunctionEndpoints.of(server).invites[SchoolData.TEACHER_ID]!![0]

    /**
     * This polls for up to 10 000 ms, idling the app on each round so pending work can finish. It
     * stops once any node's text contains "regKey=" followed by the key, for example "regKey=abc"
     * inside a longer URL.
     */
    private fun awaitLink(key: String) = compose.waitUntil(10_000) {
        AppRunner.idle()
        compose.onAllNodes(hasText("regKey=$key", substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun theInviteLinkCarriesTheKeyAndReCreatingChangesIt() {
        // The token has to be saved before the screen is composed, so that its first request is
        // made as the teacher.
        SpUtils.saveToken(server.data.issueToken(server.data.accounts[SchoolData.TEACHER_ID]!!))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { InviteScreen(back = {}) }
        AppRunner.idle()
        // The key is read only after the idle above has let the screen's first load reach the
        // server.
        val first = key()
        awaitLink(first)

        // Cancelling the warning keeps the link as it was.
        compose.onNodeWithText(AppRunner.text(com.dalderen.teacher.R.string.re_create)).performScrollTo().performClick()
        compose.onNodeWithText(AppRunner.text(com.dalderen.teacher.R.string.tip_re_create)).assertExists()
        // Matching only buttons inside a dialog keeps the click off any cancel text elsewhere on
        // the screen.
        compose.onNode(hasText(AppRunner.text(com.dalderen.lib_yyt_commonRes.R.string.cancel)) and hasAnyAncestor(isDialog())).performClick()
        AppRunner.idle()
        // The key is read from the server rather than the screen, so the check covers the stored
        // invite and not just what is displayed.
        assertEquals(first, key())

        compose.onNodeWithText(AppRunner.text(com.dalderen.teacher.R.string.re_create)).performScrollTo().performClick()
        compose.onNode(hasText(AppRunner.text(com.dalderen.teacher.R.string.ok)) and hasAnyAncestor(isDialog())).performClick()
        AppRunner.idle()
        // After confirming, the server holds a new key. Waiting for it in the link then shows that
        // the screen reloaded as well.
        assertNotEquals(first, key())
        awaitLink(key())
    }
}
