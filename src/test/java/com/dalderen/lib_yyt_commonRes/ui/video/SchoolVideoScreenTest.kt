/*
 * Drives the camera screens in a Robolectric activity against a local SchoolServer. Setup starts
 * the server, points the app at its base URL through a system property and stores a token issued
 * for a seeded account, so the screen's requests are authenticated. Each test then composes a
 * screen, pumps the main looper until replies land, and checks which camera names show.
 */
package com.dalderen.lib_yyt_commonRes.ui.video

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.robolectric.Robolectric
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dalderen.lib_yyt_commonRes.bean.SchoolVideo
import com.dalderen.lib_yyt_commonRes.utils.SpUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import schoolserver.SchoolServer

/** A teacher lists the school's cameras (online ones first) and opens one's live view with the session token. */
@RunWith(RobolectricTestRunner::class)
class SchoolVideoScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: SchoolServer

    @Before
    fun startServer() {
        server = SchoolServer.start()
        // Set before any content is composed, so the screen's first request already goes to this
        // server.
        System.setProperty("xbkz.server", server.baseUrl())
        SpUtils.saveToken(server.data.issueToken(server.data.accountByPhone("13800000001")))
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Thirty rounds of looper drain, a short real sleep and Compose idle (about a second in all)
     * give background replies time to post back to the main thread; one waitForIdle alone would
     * not wait for them.
     */
    private fun idle() = repeat(30) { ShadowLooper.idleMainLooper(); Thread.sleep(30); compose.waitForIdle() }

    @Test
    fun onlineCamerasListAndOneOpensWithTheToken() {
        // Stays null unless the screen calls toPlayVideo, so the !! below also fails the test if
        // the click opened nothing.
        var played: Pair<SchoolVideo, String>? = null
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { SchoolVideoScreen(back = {}, isOffLine = false, toPlayVideo = { video, token -> played = video to token }) }
        idle()
        compose.onNodeWithText("大门").assertExists()
        compose.onNodeWithText("向日葵班教室").assertExists()
        // the playground camera is offline: not on the online page
        compose.onNodeWithText("操场").assertDoesNotExist()

        compose.onNodeWithText("大门").performClick()
        idle()
        assertEquals("ezopen://open.ys7.example/D10010001/1.live", played!!.first.ezopen)
        // The second element is the token handed to toPlayVideo; only its prefix is checked.
        assertTrue(played!!.second.startsWith("at.3001."))
    }

    @Test
    fun theListWithoutAViewModelGivenListsTheOnlineCameras() {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { SchoolVideoListScreen(toPlayVideo = {}) }
        idle()
        compose.onNodeWithText("大门").assertExists()
        compose.onNodeWithText("操场").assertDoesNotExist()
    }
}
