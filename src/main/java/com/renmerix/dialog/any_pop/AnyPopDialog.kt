/*
 * Shows content in a full-screen dialog that slides in from the bottom and, when the caller asks
 * to close, slides out before reporting dismissal. A MutableTransitionState starts hidden, and an
 * effect keyed on isActiveClose sets its target. The content therefore animates in on first show
 * and animates out once isActiveClose becomes true. When that exit finishes, onDismiss runs. Back
 * press or an outside tap calls onDismiss directly, with no exit animation.
 */
package com.renmerix.dialog.any_pop

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/** 弹出方向 */
enum class PopDirection { BOTTOM }

/**
 * 从 [AnyPopProperties.direction] 一侧滑入的全屏弹窗；[isActiveClose] 为 true 时先滑出再回调 [onDismiss]。
 */
@Composable
fun AnyPopDialog(
    modifier: Modifier = Modifier,
    isActiveClose: Boolean = false,
    properties: AnyPopProperties,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Starting at false with the target set later is what makes AnimatedVisibility play the enter
    // transition on first show. The state is remembered so it survives recomposition.
    val state = remember { MutableTransitionState(false) }
    // Reruns whenever isActiveClose changes: false targets visible, true targets hidden.
    LaunchedEffect(isActiveClose) { state.targetState = !isActiveClose }
    // 滑出结束后才真正关闭
    if (isActiveClose && state.isIdle && !state.currentState) LaunchedEffect(Unit) { onDismiss() }
    // The offset lambda returns the full height, so the content starts one height below its place
    // and slides up. With animated false, it appears without motion.
    val enter = if (properties.animated) slideInVertically(tween(properties.durationMillis)) { it } else EnterTransition.None
    val exit = if (properties.animated) slideOutVertically(tween(properties.durationMillis)) { it } else ExitTransition.None
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = properties.dismissOnBackPress,
            dismissOnClickOutside = properties.dismissOnClickOutside,
            securePolicy = properties.securePolicy,
            usePlatformDefaultWidth = false,
        ),
    ) {
        // Filling the screen and aligning to BottomCenter places the content against the bottom
        // edge it slides from.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            // The caller's modifier goes to the animated container, not the full-screen Box.
            AnimatedVisibility(visibleState = state, modifier = modifier, enter = enter, exit = exit) {
                content()
            }
        }
    }
}
