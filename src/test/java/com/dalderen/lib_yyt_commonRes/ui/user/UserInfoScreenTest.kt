/*
 * Seeds the server's archive map for SchoolData.TEACHER_ID, marking sections 2 and 4 with status
 * 1, before composing UserInfoScreen, whose onAction targets are collected in a list. Clicking a
 * section in review should only show the tip toast. Other sections pass their UserInfoTarget to
 * onAction, so the list ends up holding just the allowed clicks, in click order.
 */
package com.dalderen.lib_yyt_commonRes.ui.user

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import com.dalderen.app.AppRunner
import com.google.gson.JsonObject
import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.utils.SpUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import schoolserver.CircleEndpoints
import schoolserver.SchoolData
import schoolserver.SchoolServer

/** Personal information: a teacher's record sections open, except those waiting for approval, which only say so. */
@RunWith(RobolectricTestRunner::class)
class UserInfoScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: SchoolServer

    @Before
    fun startServer() {
        server = AppRunner.startServer()
        SpUtils.saveToken(server.data.issueToken(server.data.accountByPhone("13800000001")))
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun sectionsInReviewStayClosed() {
        // the job and family sections were sent and wait for approval
        val sent = CircleEndpoints.current.archives.getOrPut(SchoolData.TEACHER_ID) { linkedMapOf() }
        // Status 1 on parts 2 and 4 is what makes the screen show the in-review label exactly
        // twice.
        for (part in listOf(2, 4)) sent[part] = JsonObject().apply { addProperty("status", 1) }
        val opened = mutableListOf<UserInfoTarget>()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            UserInfoScreen(back = {}, onAction = { opened += it })
        }
        // A single AppRunner.idle lets the archive answer arrive before counting the labels.
        AppRunner.idle()
        compose.onAllNodesWithText(AppRunner.text(R.string.in_review)).assertCountEquals(2)

        // The job section is in review: the click only toasts the tip and adds nothing to opened.
        AppRunner.clickText(compose, R.string.teacher_user_info_job)
        assertEquals(AppRunner.text(R.string.tip_in_review), ShadowToast.getTextOfLatestToast())
        AppRunner.clickText(compose, R.string.teacher_user_info_base)
        AppRunner.clickText(compose, R.string.teacher_user_info_culture)
        // Only the base and culture clicks reached onAction, in that order.
        assertEquals(listOf(UserInfoTarget.ToBase, UserInfoTarget.ToCulture), opened)
    }
}
