/*
 * Robolectric tests of face capture between a web page and FaceGatherActivity. The first test
 * hosts WebScreen in a ComponentActivity, finds its WebView and calls the page's "app" JavaScript
 * bridge to ask for a face. It then resolves the intent that was started, builds
 * FaceGatherActivity from it, posts a FaceSuccessEvent on the event bus and submits. Finally it
 * checks that the activity finishes and that the WebView evaluated gatherFaceResult with the face
 * URL. The second test checks that the submit view stays GONE until a FaceSuccessEvent arrives.
 */
package com.dalderen.qltbus.ui.other.face

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.dalderen.app.AppRunner
import com.dalderen.lib_yyt_commonRes.bean.event.FaceSuccessEvent
import com.dalderen.lib_yyt_commonRes.ui.web.WebJsBridge
import com.dalderen.lib_yyt_commonRes.ui.web.WebScreen
import com.dalderen.qltbus.R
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
import eventbus.EventBusHelper
import schoolserver.SchoolServer

/** A web page asks for a face; the face page opens by its action and hands the face back to the page. */
@RunWith(RobolectricTestRunner::class)
class FaceGatherJobTest {

    /**
     * Empty, since each test builds its own activity and sets its content itself.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: SchoolServer

    @Before
    fun startServer() {
        server = AppRunner.startServer()
    }

    @After
    fun stopServer() {
        System.clearProperty("xbkz.server")
        server.stop()
    }

    /**
     * Depth-first search that returns the first WebView in the tree, or null when there is none.
     */
    private fun webViewIn(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theFaceGoesBackToThePageThatAskedForIt() {
        // The page's address comes from the server for the given host and path; the title extra
        // names the face-capture page.
        val intent = Intent(ApplicationProvider.getApplicationContext(), ComponentActivity::class.java)
            .putExtra("url", server.url("h5.school-app.example", "/face")).putExtra("title", "人脸采集")
        val page = Robolectric.buildActivity(ComponentActivity::class.java, intent).setup().get()
        page.setContent { WebScreen(back = {}) }
        // Idles so the composition has created the WebView before the tree is searched.
        AppRunner.idle()
        val webView = webViewIn(page.window.decorView)!!
        (shadowOf(webView).getJavascriptInterface("app") as WebJsBridge).gatherFace("{\"fileUrl\":\"https://files.school-app.example/face/9.jpg\"}")

        val asked = shadowOf(page).nextStartedActivity
        // The started intent is resolved through the package manager to learn which activity
        // handles it.
        val target = page.packageManager.resolveActivity(asked, 0)!!.activityInfo
        assertEquals(FaceGatherActivity::class.java.name, target.name)
        // setClassName makes the intent explicit, so Robolectric builds that activity with the
        // intent's original extras.
        val face = Robolectric.buildActivity(FaceGatherActivity::class.java, Intent(asked).setClassName(page, target.name)).setup().get()
        // 提交 shows once a capture hands over its picture, here the face already stored.
        EventBusHelper.getDefault().post(FaceSuccessEvent("https://files.school-app.example/face/9.jpg"))
        face.findViewById<View>(R.id.tv_submit)!!.performClick()
        // Idles so the submit's work has run before the finish and the script are checked.
        AppRunner.idle()

        assertTrue(face.isFinishing)
        // lastEvaluatedJavascript holds the most recent script passed to the WebView's
        // evaluateJavascript.
        assertEquals("javascript:gatherFaceResult('https://files.school-app.example/face/9.jpg')", shadowOf(webView).lastEvaluatedJavascript)
    }

    @Test
    fun submitIsHiddenUntilAFaceIsCaptured() {
        // Built with no intent, so no web page is waiting for a result.
        val controller = Robolectric.buildActivity(FaceGatherActivity::class.java).setup()
        val submit = controller.get().findViewById<View>(R.id.tv_submit)!!
        assertEquals(View.GONE, submit.visibility)
        // As the capture screen hands over its cropped picture.
        EventBusHelper.getDefault().post(FaceSuccessEvent(controller.get().cacheDir.path + "/face.jpg"))
        // No idle sits between the post and this check, so the view must already be visible when
        // post returns.
        assertEquals(View.VISIBLE, submit.visibility)
        // Ends the activity's lifecycle so it does not stay running after the test.
        controller.destroy()
    }
}
