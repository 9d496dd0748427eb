/*
 * Draws a filled rounded rectangle with a drop shadow behind a composable, in one colour, by
 * setting the shadow on the Android framework Paint that backs a Compose Paint.
 */
package com.dalderen.lib_yyt_commonRes.ui.common

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ui.palette.ColorPalette

fun Modifier.shadow(elevation: Dp) = drawBehind { drawShadow(elevation, this) }


/**
 * Corner radius equals the elevation in pixels, and the shadow blurs 9px and shifts 2dp upward.
 * For example, at density 2, an elevation of 8dp gives a 16px radius and a -4px y offset.
 */
fun drawShadow(elevation: Dp, drawScope: DrawScope) {
    val canvas = drawScope.drawContext.canvas
    //笔画颜色
    val shadowColor = ColorPalette.Swatch78.toArgb()
    // 将合成的Paint 对象转换成Android原生的Paint对象
    val paint = Paint()
    val frameworkPaint: android.graphics.Paint = paint.asFrameworkPaint()
    // 设置阴影范围
    frameworkPaint.setShadowLayer(9f,
        0f,
        -drawScope.run { 2.dp.toPx() },
        shadowColor
    )
    // 设置背景颜色
    frameworkPaint.color = shadowColor
    // 绘制背景
    canvas.drawRoundRect(0f,
        0f,
        drawScope.size.width,
        drawScope.size.height,
        drawScope.run { elevation.toPx() },
        drawScope.run { elevation.toPx() },
        paint)
}
