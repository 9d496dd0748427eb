/*
 * Wraps KeyboardVisibilityView in Compose so screens can react to the soft keyboard. Each
 * composable builds the view once in the AndroidView factory and sets its
 * onKeyboardVisibilityChanged callback there. KeyboardCloseListener passes on only the closed
 * state. KeyboardListener passes on both states and takes up zero size. KeyboardVisibilityObserver
 * just forwards to KeyboardListener.
 */
package com.dalderen.lib_yyt_commonRes.ui.common

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.dalderen.lib_yyt_commonRes.widget.KeyboardVisibilityView

/**
 *
 * @param onKeyboardClosed 当输入 法从开状态到 关状态 后侦听
 */
@Composable
fun KeyboardCloseListener(onKeyboardClosed: () -> Unit) {

    AndroidView(factory = { context ->
        KeyboardVisibilityView(context).apply {
            // Only a false value gets through, so onKeyboardClosed runs when the keyboard closes
            // and opening is ignored.
            onKeyboardVisibilityChanged = { keyboardVisible ->
                if (!keyboardVisible) {
                    // 键盘收起后的操作
                    onKeyboardClosed()
                }
            }
        }
    })

}

/**
 * 键盘打开或关闭时回调, true 为打开
 */
@Composable
fun KeyboardListener(onKeyboardChanged: (Boolean) -> Unit) {

    // Size zero keeps the helper view from taking layout space while it still listens.
    AndroidView(factory = { context ->
        KeyboardVisibilityView(context).apply {
            // 设置键盘手打开还是关闭状态
            onKeyboardVisibilityChanged = onKeyboardChanged
        }
    }, Modifier
        .size(0.dp)
    )
}

/** The form in which the web page listens for the soft keyboard. */
@Composable
fun KeyboardVisibilityObserver(onChanged: (Boolean) -> Unit) = KeyboardListener(onChanged)
