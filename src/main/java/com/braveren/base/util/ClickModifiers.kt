/*
 * Gives screens many names for one no-ripple click and one debounced click. Each debounced use
 * keeps its own last-click time, remembered in the composition where the modifier is applied. A
 * dropped click does not move that time, so taps are dropped only until the interval since the
 * last accepted click runs out.
 */
package com.braveren.base.util

import android.os.SystemClock
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/*
 * The click modifiers under the names the screens call them by. All are onClick's click without a
 * ripple; the safe / debounced / single ones also drop a second click that comes within
 * DEBOUNCE_MILLIS of the last one, so a double tap opens one page, not two.
 */

private const val DEBOUNCE_MILLIS = 500L

/**
 * The time is a plain var rather than Compose state, so writing it causes no recomposition.
 */
private class LastClick(var time: Long = 0L)

/**
 * composed gives each element its own remember call, so two buttons do not share a timer.
 */
fun Modifier.debouncedClick(enabled: Boolean = true, onClick: () -> Unit): Modifier = composed {
    val last = remember { LastClick() }
    onClick(enabled = enabled) {
        val now = SystemClock.elapsedRealtime()
        // Because time starts at 0, the first click passes once the device has been up 500 ms.
        // With the 500 ms interval, a click accepted at 10000 means a click at 10300 is dropped
        // (300 < 500), and one at 10500 is accepted (500 >= 500).
        if (now - last.time >= DEBOUNCE_MILLIS) {
            last.time = now
            onClick()
        }
    }
}

fun Modifier.noRippleClickable(enabled: Boolean = true, onClick: () -> Unit) = onClick(enabled = enabled, onClick = onClick)
fun Modifier.noRippleClick(enabled: Boolean = true, onClick: () -> Unit) = onClick(enabled = enabled, onClick = onClick)
fun Modifier.click(enabled: Boolean = true, onClick: () -> Unit) = onClick(enabled = enabled, onClick = onClick)
fun Modifier.just(enabled: Boolean = true, onClick: () -> Unit) = onClick(enabled = enabled, onClick = onClick)
fun Modifier.baseClickable(enabled: Boolean = true, onClick: () -> Unit) = onClick(enabled = enabled, onClick = onClick)
fun Modifier.clickable(enabled: Boolean = true, onClick: () -> Unit) = onClick(enabled = enabled, onClick = onClick)
fun Modifier.clickModifier(enabled: Boolean = true, onClick: () -> Unit) = onClick(enabled = enabled, onClick = onClick)
fun Modifier.customClickable(enabled: Boolean = true, onClick: () -> Unit) = onClick(enabled = enabled, onClick = onClick)
fun Modifier.clickableWithoutRipple(enabled: Boolean = true, onClick: () -> Unit) = onClick(enabled = enabled, onClick = onClick)
fun Modifier.clickableNoIndication(enabled: Boolean = true, onClick: () -> Unit) = onClick(enabled = enabled, onClick = onClick)
fun Modifier.appClickable(enabled: Boolean = true, onClick: () -> Unit) = onClick(enabled = enabled, onClick = onClick)
fun Modifier.ClickCommon(enabled: Boolean = true, onClick: () -> Unit) = onClick(enabled = enabled, onClick = onClick)
/**
 * These five only rename debouncedClick; the twelve above call onClick directly, with no debounce.
 */
fun Modifier.safeClick(enabled: Boolean = true, onClick: () -> Unit) = debouncedClick(enabled, onClick)
fun Modifier.safeClickable(enabled: Boolean = true, onClick: () -> Unit) = debouncedClick(enabled, onClick)
fun Modifier.singleClickable(enabled: Boolean = true, onClick: () -> Unit) = debouncedClick(enabled, onClick)
fun Modifier.debouncedClickable(enabled: Boolean = true, onClick: () -> Unit) = debouncedClick(enabled, onClick)
fun Modifier.onClickWithCheck(enabled: Boolean = true, onClick: () -> Unit) = debouncedClick(enabled, onClick)
