/*
 * Thin divider composables. The solid horizontal and vertical lines are 0.5dp hairlines drawn as a
 * colored Spacer. The dashed horizontal line is drawn on a 2dp-tall Canvas, whose remembered draw
 * lambda delegates to drawDashedLine. That function strokes from the left edge across the full
 * width at y 0, using the dash effect. LineView, VerticalLineView and the LineView object only
 * forward to the solid forms.
 */
package com.dalderen.lib_yyt_commonRes.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import palette.swatch53
import palette.swatch78

@Composable
fun LineHorizontal(
    modifier: Modifier = Modifier,
    color: Color = swatch78
) {
    // The caller's modifier comes first in the chain, so its entries apply before the width,
    // height and background set here.
    Spacer(
        modifier = modifier
            .fillMaxWidth()
            .height(0.5.dp)
            .background(color)
    )
}

@Composable
fun LineHorizontalDashed(modifier: Modifier = Modifier) {
    // The dash pattern is 10f on and 10f off, in pixels, starting at phase 0.
    val pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
    val dashedDraw: DrawScope.() -> Unit = remember(pathEffect) {
        {
            drawDashedLine(pathEffect, this)
        }
    }

    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .height(2.dp),
        onDraw = dashedDraw
    )
}

@Composable
fun LineVertical(
    modifier: Modifier = Modifier
) {
    Spacer(
        modifier = modifier
            .fillMaxHeight()
            .width(0.5.dp)
            .background(swatch78)
    )
}

private fun drawDashedLine(
    pathEffect: PathEffect,
    drawScope: DrawScope
) {
    // A strokeWidth of 0f draws a hairline, and the line lies at y 0, the top edge of the 2dp
    // canvas.
    drawScope.drawLine(
        color = swatch53,
        start = Offset(0f, 0f),
        end = Offset(drawScope.size.width, 0f),
        strokeWidth = 0f,
        pathEffect = pathEffect
    )
}

// The forms in which screens call the lines.

@Composable
fun LineView(modifier: Modifier = Modifier) = LineHorizontal(modifier)

@Composable
fun VerticalLineView(modifier: Modifier = Modifier) = LineVertical(modifier)

/** The horizontal line reached through the object form (LineView.LineHorizontal()). */
object LineView {
    @Composable
    fun LineHorizontal(modifier: Modifier = Modifier) = com.dalderen.lib_yyt_commonRes.ui.common.LineHorizontal(modifier)
}
