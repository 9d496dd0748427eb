/*
 * Tests the voice features of a launched MainActivity. The wake engine is started by the
 * "event_common_init_wake" log event. The robot overlay icon is attached and detached with the
 * activity's lifecycle. The voice input dialog is opened by a ShowListenDialogEvent on EventBus.
 * The engine and the recognizer are driven directly through deliver and feedResult. Results are
 * read from started intents, the eventManager field, the dialog's text and LogBroadcaster
 * listeners.
 */
package com.dalderen.app.ui

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dalderen.app.AppRunner
import com.dalderen.lib_yyt_commonRes.bean.event.ShowListenDialogEvent
import com.dalderen.lib_yyt_commonRes.utils.LogBroadcaster
import com.dalderen.lib_yyt_commonRes.utils.SpUtils
import com.iflytek.cloud.SpeechRecognizer
import org.greenrobot.eventbus.EventBus
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import com.dalderen.speech.WakeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The voice assistant's wake path: "event_common_init_wake" starts the wake engine; its wake event opens WakeActivity. */
@RunWith(RobolectricTestRunner::class)
class WakeTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Test
    fun aHeardWakeWordOpensWakeActivityAndAFailedOneOpensNothing() {
        // Without RECORD_AUDIO no engine is created, as withoutTheMicrophoneNoWakeEngineStarts
        // checks.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val main = AppRunner.launch(app) as MainActivity
        LogBroadcaster.dispatchLog("event_common_init_wake", "")
        AppRunner.idle()
        val engine = main.eventManager!!
        // Only the first element of each sent event is compared: the load comes first, then the
        // start.
        assertEquals(listOf("asr.kws.load", "wp.start"), engine.sentEvents.map { it[0] })

        // A second init while wake runs is ignored: the same engine, nothing sent again.
        LogBroadcaster.dispatchLog("event_common_init_wake", "")
        // The engine is the same object and the count is still the first init's two.
        assertSame(engine, main.eventManager)
        assertEquals(2, engine.sentEvents.size)

        // A nonzero errorCode starts nothing; errorCode 0 with a word opens WakeActivity with
        // isPlaySound true.
        engine.deliver("wp.data", """{"errorCode":3}""", null, 0, 0)
        assertNull(shadowOf(main).nextStartedActivity)
        engine.deliver("wp.data", """{"errorCode":0,"word":"小依小依"}""", null, 0, 0)
        val started = shadowOf(main).nextStartedActivity
        assertEquals(WakeActivity::class.java.name, started.component!!.className)
        assertEquals(true, started.getBooleanExtra("isPlaySound", false))
    }

    @Test
    fun withoutTheMicrophoneNoWakeEngineStarts() {
        val main = AppRunner.launch(app) as MainActivity
        LogBroadcaster.dispatchLog("event_common_init_wake", "")
        AppRunner.idle()
        // No permission is granted here, so eventManager stays null after the init event.
        assertNull(main.eventManager)
    }

    @Test
    fun theRobotIconShowsOnResumeOnceAgreedToAndGoesWhenTheAppLeavesTheForeground() {
        ShadowSettings.setCanDrawOverlays(true)
        // Blankj's count of started activities (AppUtils.isAppForeground) is static: earlier tests' apps are gone.
        Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl").let { impl ->
            impl.getDeclaredField("mForegroundCount").apply { isAccessible = true }.setInt(impl.getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null), 0)
        }
        val controller = AppRunner.launchController(app)
        val main = controller.get() as MainActivity
        // Before IsAgreeUse is stored, the icon is detached. After it is stored, a pause and
        // resume attaches the icon, and a stop detaches it again.
        assertNull(main.robotIconView.parent)
        SpUtils.putYytBoolean("IsAgreeUse", true)
        controller.pause().resume()
        assertNotNull(main.robotIconView.parent)
        controller.pause().stop()
        assertNull(main.robotIconView.parent)
    }

    @Test
    fun speechResultsFillTheVoiceInputAndFinishHandsTheTextToThePage() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        AppRunner.launch(app)
        val heard = mutableListOf<String>()
        // Listens as the page would and keeps each voice_done payload.
        val page = object : LogBroadcaster.LogListener {
            override fun onLog(tag: String, data: String) { if (tag == "voice_done") heard.add(data) }
        }
        LogBroadcaster.addListener(page)
        // The first argument is the tag the result goes out under; the second (js7) must appear in
        // that result.
        EventBus.getDefault().post(ShowListenDialogEvent("voice_done", "js7"))
        AppRunner.idle()
        val recognizer = SpeechRecognizer.getRecognizer()
        // The cw words are joined: 明天 and 放假, then 。 with the last flag true ends the session,
        // giving 明天放假。. A result arriving after that end is not appended.
        recognizer.feedResult("""{"ws":[{"cw":[{"w":"明天"}]},{"cw":[{"w":"放假"}]}]}""", false)
        recognizer.feedResult("""{"ws":[{"cw":[{"w":"。"}]}]}""", true)
        recognizer.feedResult("""{"ws":[{"cw":[{"w":"迟到"}]}]}""", true) // after the session ended: dropped
        AppRunner.idle()
        val dialog = ShadowDialog.getLatestDialog() as com.dalderen.lib_yyt_commonRes.ui.common.VoiceInputDialog
        assertEquals("明天放假。", dialog.inputText.text.toString())
        dialog.finishButton.performClick()
        AppRunner.idle()
        // One finish click hands over exactly one voice_done message, which holds both the id and
        // the text.
        assertEquals(1, heard.size)
        assertEquals(true, heard[0].contains("\"js7\"") && heard[0].contains("明天放假。"))
    }
}
