/*
 * Lets nested scrollable content drag a popup through scroll gestures. offsetY is shared state
 * holding the popup's vertical offset. While it is above zero, pre-scroll sends user scroll to
 * dragBy before the child scrolls, and scroll the child leaves over is also used for dragging.
 * When a fling ends, settleDrag receives the offset, height and onClose.
 */
package com.dalderen.lib_yyt_commonRes.ui.common.popup

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class PopupDragConnection(
  private val offsetY: MutableIntState,
  private val height: Int,
  private val onClose: () -> Unit,
) : NestedScrollConnection {

  override fun onPostScroll(
    consumed: Offset,
    available: Offset,
    source: NestedScrollSource
  ): Offset {
    // 剩余的滚动量全部用于拖动浮层。
    if (source != NestedScrollSource.UserInput) return Offset.Zero
    // Returning available marks the whole remainder as consumed, so parent scroll connections
    // receive none of it. Non-user sources such as flings pass through.
    dragBy(offsetY, available.y)
    return available
  }

  override fun onPreScroll(
    available: Offset,
    source: NestedScrollSource
  ): Offset {
    // 浮层已有偏移时，优先用滚动量拖动浮层。
    if (source != NestedScrollSource.UserInput || offsetY.intValue <= 0) return Offset.Zero
    dragBy(offsetY, available.y)
    return available
  }

  override suspend fun onPostFling(
    consumed: Velocity,
    available: Velocity
  ): Velocity {
    // This runs at the end of every fling, whatever the offset. All leftover velocity is returned
    // as consumed.
    settleDrag(offsetY, height, onClose)
    return available
  }
}
