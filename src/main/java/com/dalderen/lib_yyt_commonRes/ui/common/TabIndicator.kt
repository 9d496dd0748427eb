package com.dalderen.lib_yyt_commonRes.ui.common

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * The bar under a tab row: [pagerState.pageCount] equal slots on a [backgroundColor] track, and
 * a rounded [indicatorColor] mark [indicatorWidth] wide centred in the current page's slot. It
 * follows the pager while it is dragged.
 */
@Composable
fun TabIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    indicatorColor: Color,
    backgroundColor: Color,
    indicatorHeight: Dp,
    cornerRadius: Dp,
    indicatorWidth: Dp,
) {
    Canvas(modifier.fillMaxWidth().height(indicatorHeight)) {
        val radius = CornerRadius(cornerRadius.toPx(), cornerRadius.toPx())
        drawRoundRect(backgroundColor, cornerRadius = radius)
        val pageCount = pagerState.pageCount
        if (pageCount > 0) {
            val slot = size.width / pageCount
            val position = pagerState.currentPage + pagerState.currentPageOffsetFraction
            val width = indicatorWidth.toPx().coerceAtMost(slot)
            val left = slot * position + (slot - width) / 2
            drawRoundRect(indicatorColor, Offset(left, 0f), Size(width, size.height), radius)
        }
    }
}
