package com.dalderen.app

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.utils.SpUtils
import org.robolectric.shadows.ShadowToast
import app.task.Router
import app.family.net.NetworkClient
import app.api.ApiManager
import app.api2.ApiClient
import com.dalderen.lib_yyt_commonRes.bean.event.ToCompScreenEvent
import org.greenrobot.eventbus.EventBus
import androidx.core.content.FileProvider
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import schoolserver.SchoolServer
import java.io.File

/** What the launcher and the job tests do as a user would: start, open a route or a path, look at the screen. */
object AppRunner {
    /**
     * Starts the stand-in school server and points the app's server addresses at it; the API clients that
     * keep an address (the parent side's, the teacher side's) are made anew for it.
     */
    @JvmStatic
    fun startServer(): SchoolServer {
        val server = SchoolServer.start()
        System.setProperty("xbkz.server", server.baseUrl())
        NetworkClient.api = null
        ApiManager.openApiService = null
        ApiManager.axlService = null
        ApiManager.axlServiceAlt = null
        ApiClient.resetClient()
        return server
    }

    /**
     * Starts the server for the parent-side API client (made anew), with [accountId]'s token stored as
     * after logging in, or none when null.
     */
    @JvmStatic
    fun startFamilyServer(accountId: Int?): SchoolServer {
        val server = startServer()
        if (accountId != null) SpUtils.putValue("token", server.data.issueToken(server.data.accounts[accountId]))
        return server
    }

    @JvmStatic
    fun stopFamilyServer(server: SchoolServer) {
        System.clearProperty("xbkz.server")
        NetworkClient.api = null
        server.stop()
    }

    /** Lets background work (HTTP) come back to the main thread until [answered] or about four seconds. */
    @JvmStatic
    fun awaitAnswer(answered: () -> Boolean) {
        repeat(200) {
            if (answered()) return
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    /** Builds the manifest's launcher Activity through the real Application, up to RESUMED. */
    @JvmStatic
    fun launch(app: Context): Activity {
        val activity = launchController(app).get()
        idle()
        return activity
    }

    /** The same start, keeping the controller (to hand the running Activity a new Intent, say). */
    @JvmStatic
    fun launchController(app: Context): ActivityController<Activity> {
        // FileProvider keeps its roots per authority for the JVM; each Robolectric test has another data dir.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /** The stand-in server's seed accounts: phone and password. */
    private val accounts = mapOf(
        "teacher" to ("13800000001" to "teacher123"),
        "parent" to ("13900000002" to "parent123"),
    )

    /**
     * Logs in through the login page as a user would: picks the role (or switches to it), agrees to
     * the terms, types phone and password and presses the button; then waits for the answer (the
     * main route, or the page's message). [account] is "teacher" or "parent".
     */
    @JvmStatic
    fun logIn(compose: ComposeTestRule, account: String) {
        val (phone, password) = accounts[account] ?: error("no account $account (teacher or parent)")
        val teacher = account == "teacher"
        if (shown(compose, R.string.tip_user_type_teacher)) {
            clickText(compose, if (teacher) R.string.tip_user_type_teacher else R.string.tip_user_type_parent)
        }
        if (shown(compose, R.string.agree_continue)) clickText(compose, R.string.agree_continue)
        if (shown(compose, if (teacher) R.string.login_title_parent else R.string.login_title_teacher)) {
            clickText(compose, R.string.switch_role)
        }
        if (shown(compose, R.string.login_type_password)) clickText(compose, R.string.login_type_password)
        compose.onNode(hasSetTextAction() and hasText(text(R.string.act_login_hint_phone))).performTextReplacement(phone)
        compose.onNode(hasSetTextAction() and hasText(text(R.string.act_login_hint_pwd))).performTextReplacement(password)
        compose.onNode(isToggleable()).performClick()
        clickText(compose, R.string.login)
        awaitLogin()
        // The page navigates from a composition effect: let it run.
        compose.waitForIdle()
    }

    /** Lets the login request come back: until the app counts as logged in or shows a message, at most 10 s. */
    @JvmStatic
    fun awaitLogin() {
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until &&
            !(SpUtils.getValue("IsLogin", false) as Boolean) && ShadowToast.getTextOfLatestToast() == null
        ) {
            idle()
        }
        idle()
    }

    /** Presses the clickable node showing the string [id]. */
    @JvmStatic
    fun clickText(compose: ComposeTestRule, id: Int) {
        // The app's debounced clicks drop a click within 500 ms of the last one, counted from the clock's
        // start: a user's taps are further apart than that.
        ShadowSystemClock.advanceBy(Duration.ofMillis(600))
        compose.onNode(hasText(text(id)) and hasClickAction(), useUnmergedTree = false).performClick()
        idle()
    }

    @JvmStatic
    fun shown(compose: ComposeTestRule, id: Int): Boolean {
        compose.waitForIdle()
        return compose.onAllNodes(hasText(text(id))).fetchSemanticsNodes().isNotEmpty()
    }

    @JvmStatic
    fun text(id: Int, vararg args: Any): String = ApplicationProvider.getApplicationContext<Context>().getString(id, *args)

    /** The first text in a view tree (a toast's words, which the toast helper puts on a view of its own). */
    @JvmStatic
    fun textOf(view: View?): String? = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textOf(view.getChildAt(it)) }
        else -> null
    }

    /** The words of the text views laid out and shown under [view], as a user reads them. */
    @JvmStatic
    fun shownTexts(view: View): List<String> = when {
        !view.isShown || view.width == 0 || view.height == 0 -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Opens a Compose route of the main NavGraph, the way the app's own screens do. */
    @JvmStatic
    fun openRoute(route: String) {
        EventBus.getDefault().post(ToCompScreenEvent(route, true, false))
        idle()
    }

    /** Opens a Router path from [from] and builds the Activity it starts (null when it starts none). */
    @JvmStatic
    fun openPath(from: Activity, path: String): Activity? {
        Router.getInstance().build(path).navigation(from)
        return started(from)
    }

    /** Builds the Activity that [from] started last, as the system would (null when it started none). */
    @JvmStatic
    fun started(from: Activity): Activity? {
        val next = shadowOf(from).nextStartedActivity ?: return null
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(next.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, next).setup().get()
        idle()
        return activity
    }

    /** Runs what is queued on the main thread, letting background work (HTTP) come back, a few rounds. */
    @JvmStatic
    fun idle() {
        repeat(20) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(25)
        }
        ShadowLooper.idleMainLooper()
    }

    /** Prints the screen's text (Views and Compose) and writes target/screens/[name].png. */
    @JvmStatic
    fun show(activity: Activity, compose: ComposeTestRule?, name: String) {
        idle()
        val texts = mutableListOf<String>()
        collect(activity.window.decorView, texts)
        println("SCREEN $name (${activity.javaClass.name}): " + texts.joinToString(" | "))
        if (compose != null) {
            runCatching { compose.onAllNodes(isRoot()).printToString(Int.MAX_VALUE) }
                .onSuccess { println("COMPOSE $name:\n$it") }
        }
        val bmp = draw(activity.window.decorView)
        val f = File("target/screens/$name.png")
        f.parentFile!!.mkdirs()
        f.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("SCREENSHOT: ${f.absolutePath} ${bmp.width}x${bmp.height}")
    }

    /** The view drawn as it shows, into a bitmap of its size. */
    @JvmStatic
    fun draw(root: View): Bitmap {
        val bmp = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        return bmp
    }

    private fun collect(v: View, out: MutableList<String>) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), out)
    }
}
