/*
 * Drives the media preview under Robolectric in three ways. The first launches PreviewActivity
 * with an intent extra "url" holding JSON from PreviewMediaData.buildData. The second builds
 * PreviewMediaViewModel directly on a SavedStateHandle that carries the same key. The third goes
 * from the album page's photo click into AbstractImageActivity, against a server started by
 * AppRunner. Every check first waits with idle, which pumps the main looper between short sleeps
 * so work on other threads can post its results back.
 */
package com.dalderen.lib_yyt_commonRes.ui

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.dalderen.lib_yyt_commonRes.bean.PreviewMediaData
import com.dalderen.lib_yyt_commonRes.bean.PreviewMediaType
import com.dalderen.lib_yyt_commonRes.bean.event.DownloadPhotoVideoEvent
import json.JsonUtilHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import androidx.recyclerview.widget.RecyclerView
import com.dalderen.app.AppRunner
import com.demo.module_yyt_public.small.photo.PhotoActivity
import gallery.AbstractImageActivity

/** Photos and videos open at the chosen one (a tapped picture too), a swipe turns the page, and the download asks for the one showing. */
@RunWith(RobolectricTestRunner::class)
class PreviewActivityTest {

    /**
     * The empty rule owns no activity; its node lookups find the Compose content of whichever
     * activity the test builds with Robolectric.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Collects the urlListJson of each DownloadPhotoVideoEvent posted on a bus it is registered
     * with, in arrival order, so a test can assert exactly which downloads were asked for.
     */
    class DownloadWatcher {
        val asked = mutableListOf<String>()
        @Subscribe
        fun onDownload(event: DownloadPhotoVideoEvent) { asked += event.urlListJson }
    }

    /**
     * Order matters: the start index picks an item from this list, and the type check expects
     * IMAGE, IMAGE, VIDEO in this order.
     */
    private val urls = mutableListOf("http://127.0.0.1:9/a.jpg", "http://127.0.0.1:9/b.jpg", "http://127.0.0.1:9/c.mp4")

    /**
     * Twenty rounds of idling the main looper and sleeping 20 ms, about 400 ms in all.
     */
    private fun idle() = repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }

    @Test
    fun opensAtTheChosenPhotoOfSeveral() {
        // Start index 1 selects the second of three items, so the counter reads "2/3"; swiping
        // right goes back to the first, "1/3".
        val intent = Intent(ApplicationProvider.getApplicationContext(), PreviewActivity::class.java)
            .putExtra("url", JsonUtilHolder.toJson(PreviewMediaData.buildData(urls, 1)))
        Robolectric.buildActivity(PreviewActivity::class.java, intent).setup()
        idle()
        compose.onNodeWithText("2/3").assertExists()
        // at 1x a swipe across the picture turns the page
        compose.onRoot().performTouchInput { swipeRight() }
        idle()
        compose.onNodeWithText("1/3").assertExists()
    }

    @Test
    fun downloadAsksForTheItemShowingAndVideosHoldThePager() {
        val watcher = DownloadWatcher()
        // Registered on the default bus and unregistered in finally, so the watcher never hears
        // events from other tests.
        EventBus.getDefault().register(watcher)
        try {
            // Start index 2 selects the video; the view model reads the same "url" key that the
            // activity gets as an intent extra.
            val viewModel = PreviewMediaViewModel(SavedStateHandle(mapOf("url" to JsonUtilHolder.toJson(PreviewMediaData.buildData(urls, 2)))))
            idle()
            val state = viewModel.uiState.value
            assertEquals(listOf(PreviewMediaType.IMAGE, PreviewMediaType.IMAGE, PreviewMediaType.VIDEO), state.mediaList.map { it.type })
            // a video page keeps the pager still until it has played
            assertFalse(state.userScrollEnabled)

            // Selecting page 0 first makes the event carry only the first url, as a one-element
            // JSON array.
            viewModel.onPageSelected(0)
            viewModel.downloadCurrentMedia()
            idle()
            assertEquals(listOf("[\"http://127.0.0.1:9/a.jpg\"]"), watcher.asked)
        } finally {
            EventBus.getDefault().unregister(watcher)
        }
    }

    @Test
    fun aMiniSitePhotoTappedOpensFullSizeAtIt() {
        // The system property "xbkz.server" is cleared and the server stopped in finally, even
        // when an assertion fails.
        val server = AppRunner.startServer()
        try {
            val open = Intent(ApplicationProvider.getApplicationContext(), PhotoActivity::class.java).putExtra("type", 1).putExtra("id", 1)
            val album = Robolectric.buildActivity(PhotoActivity::class.java, open).setup().get()
            val list = album.findViewById<RecyclerView>(com.demo.module_yyt_public.R.id.rect_view)!!
            // Re-reads the RecyclerView's children on every call and keeps those whose view holder
            // class is named PhoneDetailsViewHolder, so it can be polled until the server's answer
            // fills the list.
            val photos = { (0 until list.childCount).map { list.getChildAt(it) }.filter { list.getChildViewHolder(it).javaClass.simpleName == "PhoneDetailsViewHolder" } }
            AppRunner.awaitAnswer { photos().size == 2 }
            // Clicking the second of the two photos should start AbstractImageActivity; built from
            // that same intent, it should show "2/2".
            photos()[1].performClick()
            val next = shadowOf(album).nextStartedActivity
            assertEquals(AbstractImageActivity::class.java.name, next.component!!.className)
            Robolectric.buildActivity(AbstractImageActivity::class.java, next).setup()
            idle()
            compose.onNodeWithText("2/2").assertExists()
            // the pictures it shows are answered as pictures
            for (url in next.getSerializableExtra("imageList") as List<*>) {
                assertEquals("image/png", java.net.URL(url as String).openConnection().contentType)
            }
        } finally {
            System.clearProperty("xbkz.server")
            server.stop()
        }
    }

    @Test
    fun withoutDataThePageStaysEmpty() {
        // With no "url" key in the handle, the view model is expected to end with an empty media
        // list instead of failing.
        val viewModel = PreviewMediaViewModel(SavedStateHandle())
        idle()
        assertTrue(viewModel.uiState.value.mediaList.isEmpty())
    }
}
