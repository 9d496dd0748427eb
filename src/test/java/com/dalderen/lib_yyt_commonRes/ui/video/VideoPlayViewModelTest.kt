/*
 * Builds the live-view ViewModel through a ViewModelProvider with a hand-written factory, so its
 * SavedStateHandle carries the camera title and URL. The test watches the EventBus for SecureEvent
 * posts and checks state at creation, after 600 ms of main-looper time, after picture-size
 * messages reach the player handler, and after the store is cleared. The watcher is unregistered
 * in finally so a failed assertion does not leave it on the default bus for later tests.
 */
package com.dalderen.lib_yyt_commonRes.ui.video

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.bean.event.SecureEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.reflect.KClass

/** A school camera's live view opens under its name, and the screen is kept from screenshots while it lives. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayViewModelTest {

    /**
     * Collects each SecureEvent's enable flag in arrival order, so the final check sees both the
     * turn-on and the turn-off.
     */
    class SecureWatcher {
        val seen = mutableListOf<Boolean>()
        @Subscribe
        fun onSecure(event: SecureEvent) { seen += event.enable }
    }

    /**
     * Advances the paused main looper by simulated time, running the messages that fall due; no
     * real time passes.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun liveViewOpensUnderTheCameraNameAndFailsWithoutADevice() {
        val watcher = SecureWatcher()
        EventBus.getDefault().register(watcher)
        try {
            val store = ViewModelStore()
            val factory = object : ViewModelProvider.Factory {
                override fun <T : androidx.lifecycle.ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
                    @Suppress("UNCHECKED_CAST")
                    return VideoPlayViewModel(SavedStateHandle(mapOf("title" to "大门", "url" to "ezopen://open.ys7.example/D1/1.live"))) as T
                }
            }
            // Creating it through a provider over this store ties the ViewModel to the store, so
            // store.clear() later runs its cleanup.
            val viewModel = ViewModelProvider.create(store, factory)[VideoPlayViewModel::class]
            assertTrue(viewModel.uiState.value.loadState is LoadState.Loading)
            assertEquals("大门", viewModel.uiState.value.title)

            idle(600)
            // the stand-in SDK reaches no camera, so the player reports the failure
            assertTrue(viewModel.uiState.value.loadState is LoadState.Fail)

            // the picture size the player reports sets the ratio; a size that isn't "w:h" leaves it
            val handler = VideoPlayViewModel.PlayerHandler(Looper.getMainLooper(), viewModel)
            // Message code 134 with a w:h string sets the ratio: 1280:720 gives 1280/720, about
            // 1.778.
            handler.obtainMessage(134, "1280:720").sendToTarget()
            idle(10)
            assertEquals(1280f / 720f, viewModel.uiState.value.videoRatio, 0.001f)
            // A size without a colon is ignored, so the ratio stays at the previous 1.778 instead
            // of resetting.
            handler.obtainMessage(134, "1280").sendToTarget()
            idle(10)
            assertEquals(1280f / 720f, viewModel.uiState.value.videoRatio, 0.001f)

            store.clear()
            // true then false: the protection is turned on once while the ViewModel lives and off
            // once when its store is cleared.
            assertEquals(listOf(true, false), watcher.seen)
        } finally {
            EventBus.getDefault().unregister(watcher)
        }
    }
}
