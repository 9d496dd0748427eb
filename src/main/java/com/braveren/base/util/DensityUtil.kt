/*
 * Converts dp to whole pixels using the context's display density.
 */
package com.braveren.base.util

import android.content.Context

object DensityUtil {
    /**
     * 根据手机分辨率从DP转成PX
     */
    fun dpToPx(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5, which is
        // 28.
        return (dpValue * scale + 0.5f).toInt()
    }
}
