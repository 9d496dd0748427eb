package com.prileza.scale.zoomable.zoomable

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.geometry.Size
import kotlinx.coroutines.launch

/**
 * Remember the zoomable state.
 *
 * @param contentSize The size of the content, default is null.
 * @param maxScale The maximum zoom factor, default is 4.0.
 * @param animationSpec Animation used when zooming or resetting scale.
 * @return A new ZoomableState instance.
 */
@Composable
public fun rememberZoomableState(
    contentSize: Size? = null,
    maxScale: Float = 4F,
    animationSpec: AnimationSpec<Float>? = null,
): ZoomableState {
    val scope = rememberCoroutineScope()
    val zoomableState =
        rememberSaveable(inputs = arrayOf(), saver = ZoomableState.Saver) {
            ZoomableState(maxScale, animationSpec = animationSpec)
        }
    // Runs on every recomposition that passes a non-null contentSize, relaunching initialize each
    // time.
    contentSize?.also { size ->
        zoomableState.setContentSize(size.packedValue)
        scope.launch { zoomableState.initialize() }
    }
    return zoomableState
}
