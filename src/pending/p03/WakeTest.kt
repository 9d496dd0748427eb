package com.dalderen.app.ui

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dalderen.app.AppRunner
import com.dalderen.lib_yyt_commonRes.utils.LogBroadcaster
import com.dalderen.speech.WakeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The voice assistant's wake path (job 8): "event_common_init_wake" starts the wake engine; its wake event opens WakeActivity. */
@RunWith(RobolectricTestRunner::class)
class WakeTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Test
    fun aHeardWakeWordOpensWakeActivityAndAFailedOneOpensNothing() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val main = AppRunner.launch(app) as MainActivity
        LogBroadcaster.dispatchLog("event_common_init_wake", "")
        AppRunner.idle()
        val engine = main.eventManager!!
        assertEquals(listOf("asr.kws.load", "wp.start"), engine.sentEvents.map { it[0] })

        // A second init while wake runs is ignored: the same engine, nothing sent again.
        LogBroadcaster.dispatchLog("event_common_init_wake", "")
        assertSame(engine, main.eventManager)
        assertEquals(2, engine.sentEvents.size)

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
        assertNull(main.eventManager)
    }
}
