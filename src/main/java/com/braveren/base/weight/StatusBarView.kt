/*
 * A plain view whose measured height is fixed at 20dp in pixels, whatever height the parent asks
 * for, with the width taken from the usual default sizing.
 */
package com.braveren.base.weight

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.braveren.base.util.AppContextHolder
import com.braveren.base.util.DensityUtil

/**
 *    @desc : 状态栏
 */
class StatusBarView : View {
    /**
     * Converted once on first access using the application-wide context, and reused afterwards.
     */
    private val heightLazy = lazy { DensityUtil.dpToPx(AppContextHolder.getContext(), 20.0f) }

    private val mHeight: Int
        get() = heightLazy.value

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        setMeasuredDimension(width, mHeight)
    }

    override fun setMinimumHeight(minHeight: Int) {
        context.applicationContext
        // Minimum heights below the fixed height are raised to it.
        if (minHeight < mHeight) {
            super.setMinimumHeight(mHeight)
        } else {
            super.setMinimumHeight(minHeight)
        }
    }
}
