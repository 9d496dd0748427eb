/*
 * Starts a local SchoolServer, launches a ComponentActivity whose intent carries the page address
 * and title, and composes WebScreen inside it. The test finds the WebView the screen created by
 * walking the window's view tree, fetches the JavaScript object registered under the name app, and
 * calls its methods directly as page script would. After each call it checks the title bar, the
 * next started activity or the back callback.
 */
package com.dalderen.lib_yyt_commonRes.ui.web

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import com.dalderen.app.AppRunner
import com.dalderen.lib_yyt_commonRes.ui.attendance.AttendanceCalendarActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import schoolserver.SchoolServer

/** A web page opens at its address under its title, and the page's JS bridge hides the bar, opens attendance and closes the page. */
@RunWith(RobolectricTestRunner::class)
class WebScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: SchoolServer

    @Before
    fun startServer() {
        server = AppRunner.startServer()
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Two rounds of AppRunner.idle and Compose idle, so work queued by the first round also runs
     * before the next assertion.
     */
    private fun idle() = repeat(2) { AppRunner.idle(); compose.waitForIdle() }

    /**
     * Depth-first search for the first WebView, or null when there is none; the WebView lives
     * among Android views, not Compose nodes, so it must be found this way.
     */
    private fun webViewIn(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun pageOpensAndItsBridgeActs() {
        val url = server.url("h5.school-app.example", "/notice/12")
        var closed = false
        val intent = Intent(ApplicationProvider.getApplicationContext(), ComponentActivity::class.java)
            .putExtra("url", url).putExtra("title", "校园通知")
        // The address and title travel only as intent extras, because WebScreen takes no
        // parameters for them.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java, intent).setup().get()
        activity.setContent { WebScreen(back = { closed = true }) }
        idle()
        val webView = webViewIn(activity.window.decorView)!!
        // Robolectric's shadow records the last URL passed to loadUrl.
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        compose.onNodeWithText("校园通知").assertExists()

        val bridge = shadowOf(webView).getJavascriptInterface("app") as WebJsBridge
        // The bridge takes the flag as a string; "0" hides the bar, so the title text leaves the
        // tree.
        bridge.ifShowNavBar("0")
        idle()
        compose.onNodeWithText("校园通知").assertDoesNotExist()

        bridge.JumpSalary()
        // Robolectric records started activities instead of launching them, so the queued intent's
        // component is checked.
        assertEquals(AttendanceCalendarActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        bridge.closeActivity()
        idle()
        // closeActivity reaches the back lambda passed to WebScreen, which set the flag.
        assertTrue(closed)
    }
}
