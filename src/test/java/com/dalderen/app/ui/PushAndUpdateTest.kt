/*
 * Covers two paths of a launched MainActivity against a per-test SchoolServer. Push taps go to a
 * live activity controller as new intents, and the activities it would start are read in order
 * from Robolectric's shadow. A zxjy link first restarts MainActivity, and only once that intent is
 * fed back does it open the notification detail. The update case publishes a newer version, reads
 * the dialog's texts, clicks the update button and waits until the file in the cache holds the
 * published bytes.
 */
package com.dalderen.app.ui

import android.app.Application
import android.content.Intent
import android.widget.Button
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dalderen.app.AppRunner
import com.dalderen.lib_yyt_commonRes.utils.SpUtils
import com.dalderen.teacher.ui.main.function.notification.MsgNotificationDetalActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import schoolserver.SchoolServer
import java.io.File

/** A tapped push message opens what it points at; a newer version on the server is offered and downloaded. */
@RunWith(RobolectricTestRunner::class)
class PushAndUpdateTest {
    private lateinit var server: SchoolServer
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        server = AppRunner.startServer()
    }

    @After
    fun stop() {
        server.stop()
    }

    /** What the push channel hands the app when its notification is tapped: the message in the "body" extra. */
    private fun tapped(link: String) = Intent().putExtra("body", """{"extra":{"url":"$link"}}""")

    @Test
    fun aTappedNotificationOpensItsPageAndOneWithoutALinkOpensNothing() {
        // The running MainActivity (singleTask) hears each tap through onNewIntent.
        val controller = AppRunner.launchController(app)
        val main = controller.get()
        controller.newIntent(tapped("https://elsewhere.example/x"))
        // A link outside the zxjy scheme starts no activity.
        assertNull(shadowOf(main).nextStartedActivity)

        controller.newIntent(tapped("zxjy://message?id=7"))
        // The link comes back to the running MainActivity (singleTask), which opens the notification.
        val back = shadowOf(main).nextStartedActivity
        assertEquals(MainActivity::class.java.name, back.component!!.className)
        // Feeding the captured intent back plays the singleTask redelivery; the part after '?'
        // then arrives in ZXJY_QUERY as id=7.
        controller.newIntent(back)
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(MsgNotificationDetalActivity::class.java.name, detail.component!!.className)
        assertEquals("id=7", detail.getStringExtra("ZXJY_QUERY"))
    }

    @Test
    fun aNewerVersionIsOfferedAndDownloadedToTheAppsStorage() {
        // The installed version is set below the published 1.2.0, so the server's version counts
        // as newer.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0.0"
        SpUtils.putYytBoolean("IsAgreeUse", true)
        // The array holds 50,000 bytes of a repeating pattern (toByte wraps 128 to -128), so a
        // truncated or reordered download fails the byte comparison.
        val apk = ByteArray(50_000) { it.toByte() }
        server.data.publishVersion(2001, "1.2.0", "修复若干问题", 0, apk)

        AppRunner.launch(app)
        AppRunner.awaitAnswer { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog()
        val texts = mutableListOf<String>()
        // Walks the dialog's view tree depth first and collects every TextView's text; Buttons are
        // included because Button extends TextView.
        fun collect(v: android.view.View) {
            if (v is TextView) texts += v.text.toString()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(dialog.window!!.decorView)
        assertTrue(texts.toString(), texts.any { it.contains("v1.2.0") && it.contains("修复若干问题") })

        // This only checks that the update label is among the texts; the Button itself is found by
        // the search below.
        val ok = texts.indexOf(app.getString(com.quavenix.xbkz.R.string.update))
        assertTrue(ok >= 0)
        fun button(v: android.view.View): Button? = when {
            v is Button && v.text == app.getString(com.quavenix.xbkz.R.string.update) -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { button(v.getChildAt(it)) }
            else -> null
        }
        button(dialog.window!!.decorView)!!.performClick()
        // The name is built from the published code 2001 and name 1.2.0. The wait is on the file's
        // length, so the bytes are compared only once the whole size has been written.
        val file = File(app.cacheDir, "update/xbkz-2001-1.2.0.apk")
        AppRunner.awaitAnswer { file.length() == apk.size.toLong() }
        assertTrue(file.readBytes().contentEquals(apk))
    }
}
