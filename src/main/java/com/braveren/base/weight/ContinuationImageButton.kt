/*
 * An image button that takes every touch event it receives and never passes any of them to the
 * base class's own touch handling.
 */
package com.braveren.base.weight

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatImageButton

class ContinuationImageButton :
    AppCompatImageButton {
    constructor(context: Context) : super(context)
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(
        context, attrs, defStyle
    )

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            when (event.action) {

            }
        }

        // Returning true keeps the whole gesture, from down through up, delivered to this view.
        return true
    }
}
