/*
 * Composes WePopup in a bare ComponentActivity, with visibility held in snapshot state so the test
 * can flip it after composition, and counts the onClose calls. The first test works through the
 * gestures in order and checks the count after each: a tap on the content, a short drag, a long
 * drag, a tap on the backdrop, and finally hiding. The second stops the Compose clock's
 * auto-advance so it can sample the exit animation midway by the title's position.
 */
package com.dalderen.lib_yyt_commonRes.ui.common.popup

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The bottom sheet popup: a tap on it keeps it, a short drag springs back, a long drag or a tap above it closes it. */
@RunWith(RobolectricTestRunner::class)
class WePopupTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun tapAboveOrLongDragCloses() {
        var visible by mutableStateOf(true)
        // Here onClose does not change visible, so the sheet stays shown and the count alone
        // records each close request.
        var closed = 0
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            WePopup(visible = visible, title = "选择班级", onClose = { closed++ }, actionBar = {}) {
                Text("向日葵班")
                Text("月亮班")
            }
        }
        compose.waitForIdle()
        compose.onNodeWithText("选择班级").assertExists()

        // A tap on a content row must not close the sheet; it is checked together with the short
        // drag below.
        compose.onNodeWithText("向日葵班").performClick()
        // A 10 px drag from the title's centre springs back, so closed stays 0.
        compose.onNodeWithText("选择班级").performTouchInput { swipeDown(centerY, centerY + 10f) }
        compose.waitForIdle()
        assertEquals(0, closed)

        // A 1500 px drag asks to close once; because visible stays true, the sheet is still there
        // for the backdrop tap.
        compose.onNodeWithText("选择班级").performTouchInput { swipeDown(centerY, centerY + 1500f) }
        compose.waitForIdle()
        assertEquals(1, closed)

        // the full-screen layer behind the sheet takes taps above it
        compose.onAllNodes(hasClickAction()).onFirst().performTouchInput { click(Offset(centerX, 5f)) }
        compose.waitForIdle()
        assertEquals(2, closed)

        // Only now is the popup hidden; advancing the clock 500 ms lets the exit finish before
        // checking that the title is gone.
        visible = false
        compose.waitForIdle()
        compose.mainClock.advanceTimeBy(500)
        compose.waitForIdle()
        compose.onNodeWithText("选择班级").assertDoesNotExist()
    }

    @Test
    fun closingSlidesTheSheetOut() {
        var visible by mutableStateOf(true)
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            // Here onClose hides the popup itself.
            WePopup(visible = visible, title = "选择班级", onClose = { visible = false }, actionBar = {}) {
                Text("向日葵班")
            }
        }
        compose.waitForIdle()
        // The title's resting height, the reference for the position sampled during the exit.
        val open = compose.onNodeWithText("选择班级").fetchSemanticsNode().positionInRoot.y

        // With auto-advance off, time moves only through advanceTimeBy, so the four 20 ms steps
        // stop the exit at 80 ms.
        compose.mainClock.autoAdvance = false
        visible = false
        repeat(4) { compose.mainClock.advanceTimeBy(20); compose.waitForIdle() }
        // partway through the 150ms exit the sheet is still shown, lower down
        assertTrue(compose.onNodeWithText("选择班级").fetchSemanticsNode().positionInRoot.y > open)
    }
}
