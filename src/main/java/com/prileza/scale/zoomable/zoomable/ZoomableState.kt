package com.prileza.scale.zoomable.zoomable

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size

/** Zoom of one piece of content: its size and its scale between 1 and [maxScale]. */
class ZoomableState(
    val maxScale: Float = 4F,
    initialScale: Float = 1F,
    val animationSpec: AnimationSpec<Float>? = null,
) {
    var contentSize by mutableStateOf(Size.Unspecified)
        private set

    private val scaleAnimatable = Animatable(initialScale)
    val scale: Float get() = scaleAnimatable.value

    fun setContentSize(packedValue: Long) {
        contentSize = Size(packedValue)
    }

    /** Back to scale 1 for the content now set. */
    suspend fun initialize() {
        if (animationSpec != null) scaleAnimatable.animateTo(1F, animationSpec) else scaleAnimatable.snapTo(1F)
    }

    companion object {
        val Saver: Saver<ZoomableState, *> = listSaver(
            save = { listOf(it.maxScale, it.scale) },
            restore = { ZoomableState(it[0], it[1]) },
        )
    }
}
