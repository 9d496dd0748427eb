/*
 * Shows a bottom sheet in a dialog. It slides in and out and holds a title row, an action area and
 * content, and it can optionally be dragged down to dismiss. WePopup keeps a local copy of
 * visibility that trails `visible` by 200ms on close, so PopupContainer has time to play the exit
 * transition before the dialog leaves composition. Drag deltas go through dragBy into one shared
 * non-negative offset, which is animated onto the sheet. On release, settleDrag either calls
 * onClose or snaps the offset back to zero, judged against the measured sheet height.
 */
package com.dalderen.lib_yyt_commonRes.ui.common.popup

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import com.renmerix.dialog.any_pop.AnyPopDialog
import com.renmerix.dialog.any_pop.AnyPopProperties
import com.renmerix.dialog.any_pop.PopDirection

import com.braveren.base.util.noRippleClickable

import kotlinx.coroutines.delay

import kotlin.math.roundToInt

import theme.titleTextStyle

/**
 * 底部弹窗：
 * - title：可选标题；为 null 时不绘制
 * - actionBar：标题栏区域内的自定义操作区
 * - content：内容区
 *
 * @param onClose 关闭回调；点击面板外区域或拖动超过面板一半高度时触发
 * @param dragEnabled 是否显示拖动条并允许拖动关闭
 */
@Composable
fun WePopup(
    visible: Boolean,
    title: String? = null,
    enter: EnterTransition = slideInVertically(animationSpec = tween(150)) { it },
    exit: ExitTransition = slideOutVertically(animationSpec = tween(150)) { it },
    padding: PaddingValues = PaddingValues(12.dp),
    dragEnabled: Boolean = true,
    onClose: () -> Unit,
    actionBar: @Composable BoxScope.() -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Starting false means the container first sees visible && localVisible as false, then true
    // once the effect runs, so AnimatedVisibility gets a false-to-true change and plays enter.
    var localVisible by remember { mutableStateOf(false) }
    LaunchedEffect(visible) {
        // 关闭时延迟 200ms 再同步本地可见状态
        if (!visible) {
            // Example: visible turns false at 0ms, and the 150ms exit starts at once. At 200ms
            // localVisible turns false and the dialog is removed. If visible returns to true
            // first, the effect restarts and localVisible ends true.
            delay(200L)
        }
        localVisible = visible
    }
    // Stays composed while either flag is true, which keeps the sheet on screen through the close
    // delay.
    if (visible || localVisible) {
        PopupContainer(
            visible = visible && localVisible,
            enter = enter,
            exit = exit,
            onDismiss = onClose,
        ) {
            // Holds the sheet's height measured inside its padding. It stays 0 until the first
            // measure, and at 0 any positive drag offset closes on release.
            var sheetHeight by remember { mutableIntStateOf(0) }
            // Kept as a MutableIntState object, not a delegate, so the draggable, settleDrag and
            // the nested scroll connection all write to the same state.
            val dragOffset = remember { mutableIntStateOf(0) }
            // Smooths both finger-driven movement and the snap back to 0 after a short drag.
            val animatedOffset by animateIntAsState(
                targetValue = dragOffset.intValue,
                label = "PopupDraggingAnimation",
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .offset { IntOffset(0, animatedOffset) }
                    .draggable(
                        state = rememberDraggableState { delta -> dragBy(dragOffset, delta) },
                        orientation = Orientation.Vertical,
                        enabled = dragEnabled,
                        onDragStopped = { settleDrag(dragOffset, sheetHeight, onClose) },
                    )
                    .then(
                        if (dragEnabled) {
                            // Keyed on sheetHeight because the height is passed by value; a new
                            // connection is built whenever the sheet is re-measured at a different
                            // size.
                            val connection = remember(sheetHeight) {
                                PopupDragConnection(dragOffset, sheetHeight, onClose)
                            }
                            Modifier.nestedScroll(connection)
                        } else {
                            // With dragging disabled, no nested scroll connection is attached.
                            Modifier
                        }
                    )
                    .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                    .background(Color.White)
                    // 消费面板内的点击，避免触发外层的关闭
                    .noRippleClickable { }
                    .padding(padding)
                    .onSizeChanged { sheetHeight = it.height },
            ) {
                Column {
                    if (dragEnabled) {
                        DraggableLine()
                    }
                    Box(
                        modifier = Modifier.height(50.dp),
                        contentAlignment = Alignment.CenterStart,
                    ) {
                        // The title and actionBar share one 50dp box; actionBar is drawn after the
                        // title, so it sits on top, aligned to the start unless it sets its own
                        // alignment.
                        if (title != null) {
                            PopupTitle(title = title)
                        }
                        actionBar()
                    }
                    content()
                }
            }
        }
    }
}

/**
 * 按拖动距离更新偏移量，不小于 0。
 */
internal fun dragBy(offset: MutableIntState, delta: Float) {
    // Rounds the delta and clamps at 0, so an upward drag cannot lift the sheet above its rest
    // position. Example: offset 30 with delta -45.6 gives 30 - 46 = -16, which clamps to 0.
    offset.intValue = (offset.intValue + delta.roundToInt()).coerceAtLeast(0)
}

/**
 * 松手时：拖动超过面板一半高度则关闭，否则回到原位。
 */
internal fun settleDrag(offset: MutableIntState, height: Int, onClose: () -> Unit) {
    // Uses integer halving. With height 401, the threshold is 200, so an offset of 201 closes and
    // 200 resets. On close the offset is left as it is, so the sheet exits from where it was
    // released.
    if (offset.intValue > height / 2) {
        onClose.invoke()
        return
    }
    offset.intValue = 0
}

/**
 * Wraps content in a bottom-direction AnyPopDialog over a full-size tap target, with the sheet's
 * show and hide driven by `visible`.
 */
@Composable
private fun PopupContainer(
    visible: Boolean,
    enter: EnterTransition,
    exit: ExitTransition,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
) {
    val isActiveClose by remember { mutableStateOf(false) }

    // onDismiss is passed both to the dialog and to the outer tap handler below.
    AnyPopDialog(
        Modifier.fillMaxWidth(),
        isActiveClose,
        AnyPopProperties(direction = PopDirection.BOTTOM),
        onDismiss,
    ) {
        // 点击面板外区域时关闭
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .noRippleClickable { onDismiss() },
            contentAlignment = Alignment.BottomCenter,
        ) {
            // Drawn at the bottom of the full-size box, so taps above the sheet reach the dismiss
            // handler. The sheet comes in with enter and, when visible turns false, goes out with
            // exit within the 200ms that WePopup keeps it composed.
            AnimatedVisibility(visible = visible, enter = enter, exit = exit) {
                content()
            }
        }
    }
}

/**
 * Centres the title text in a box at least 50dp tall, matching the header row height in WePopup.
 */
@Composable
private fun PopupTitle(
    title: String,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 50.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = title,
            style = titleTextStyle,
        )
    }
}

@Composable
private fun DraggableLine() {
    // The -12dp offset shifts the handle up into the sheet's top padding while the layout still
    // reserves 16dp. With the default 12dp padding, the bar draws 12 to 16dp below the sheet's top
    // edge, and the header row starts at 28dp.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .offset(y = (-12).dp)
            .padding(top = 12.dp),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = Modifier
                .size(40.dp, 4.dp)
                .background(
                    color = Color.LightGray,
                    shape = RoundedCornerShape(2.dp),
                ),
        )
    }
}
