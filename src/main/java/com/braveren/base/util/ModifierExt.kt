/*
 * Adds a click modifier with no ripple or other indication, which can close the software keyboard
 * first. The keyboard controller is read from composition when the modifier is composed. The click
 * lambda calls hideAndClick, which hides the keyboard and then runs the caller's action.
 */
package com.braveren.base.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.debugInspectorInfo

/**
 * 无点击效果的点击事件, [hideKeyboard] 为 true 时点击前先隐藏软键盘
 */
fun Modifier.onClick(
    enabled: Boolean = true,
    hideKeyboard: Boolean = true,
    onClick: () -> Unit,
): Modifier = composed(
    inspectorInfo = debugInspectorInfo {
        name = "clickable"
        properties["enabled"] = enabled
        properties["onClickLabel"] = ""
        properties["role"] = null
        properties["onClick"] = onClick
    }
) {
    // Null when hideKeyboard is false, and also when no controller is provided, so hideAndClick
    // then skips the hide.
    val controller = if (hideKeyboard) LocalSoftwareKeyboardController.current else null

    // Remembered so the same source is kept across recompositions.
    val interactionSource = remember { MutableInteractionSource() }

    Modifier.clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = enabled,
        onClick = { hideAndClick(controller, onClick) }
    )
}

private inline fun hideAndClick(controller: SoftwareKeyboardController?, crossinline onClick:() -> Unit){
    controller?.hide()
    onClick()
}
