package com.dalderen.lib_yyt_commonRes.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

/**
 * Keeps a web page's inputs above the soft keyboard on screens drawn under the status bar, where
 * the window does not resize by itself: while the keyboard is up, the content view is made as
 * tall as the part of the window left visible; when it goes, the content fills the window again.
 */
class SoftKeyboardHelper(activity: Activity) {

    private val content: View? =
        (activity.findViewById<View>(android.R.id.content) as? FrameLayout)?.getChildAt(0)

    private var usableHeightBefore = 0

    private val listener = ViewTreeObserver.OnGlobalLayoutListener { resizeToVisibleArea() }

    fun addLayoutListener() {
        content?.viewTreeObserver?.addOnGlobalLayoutListener(listener)
    }

    fun removeLayoutListener() {
        content?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
    }

    private fun resizeToVisibleArea() {
        val view = content ?: return
        val visible = Rect()
        view.getWindowVisibleDisplayFrame(visible)
        val usableHeight = visible.bottom
        if (usableHeight == usableHeightBefore) return
        val fullHeight = view.rootView.height
        val params = view.layoutParams ?: return
        // A change of more than a quarter of the window is the keyboard opening or closing.
        params.height = if (fullHeight - usableHeight > fullHeight / 4) usableHeight else ViewGroup.LayoutParams.MATCH_PARENT
        view.requestLayout()
        usableHeightBefore = usableHeight
    }

    companion object {
        /** Starts resizing the activity's content for the keyboard for as long as it lives. */
        @JvmStatic
        fun attachTo(activity: Activity): SoftKeyboardHelper =
            SoftKeyboardHelper(activity).also { it.addLayoutListener() }
    }
}
