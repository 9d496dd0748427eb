/*
 * Infers soft-keyboard visibility on every global layout pass while the view is attached, and
 * calls onKeyboardVisibilityChanged only when that inferred state flips.
 */
package com.dalderen.lib_yyt_commonRes.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class KeyboardVisibilityView(
    context: Context
) : View(context) {

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val rect = Rect()
        getWindowVisibleDisplayFrame(rect)

        val screenHeight = rootView.height
        val keyboardHeight = screenHeight - rect.bottom

        // Example: a root height of 2000 and a visible bottom of 1200 give 800, which is above
        // 300, so the keyboard counts as visible; a gap of 300 or less counts as hidden.
        val isKeyboardVisible = keyboardHeight > screenHeight * 0.15  // 简单判断键盘是否显示

        if (keyboardVisible != isKeyboardVisible) {
            onKeyboardVisibilityChanged(isKeyboardVisible)
            keyboardVisible = isKeyboardVisible
        }
    }

    /**
     * Starts false, so a first layout that already shows the keyboard still fires the callback.
     */
    private var keyboardVisible = false

    var onKeyboardVisibilityChanged: (Boolean) -> Unit = {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }
}
