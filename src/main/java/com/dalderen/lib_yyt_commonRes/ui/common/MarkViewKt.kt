/*
 * Draws a small status label: the name text centred in a fixed 58 by 22 dp box filled with the
 * given colour, which defaults to ColorPalette.markBackgroundColor. RoundedCornerShape takes its
 * corners in the order top-start, top-end, bottom-end, bottom-start, so only the top-end and
 * bottom-start corners are rounded by 10 dp.
 */
package com.dalderen.lib_yyt_commonRes.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import ui.palette.ColorPalette
import palette.TextStyles

/**
 * 状态标签
 * @param name 名称
 * @param backgroundColor 背景色
 */
@Composable
fun StatusMark(name: String, backgroundColor: Color = ColorPalette.markBackgroundColor) {
    //状态标签
    Box(
        Modifier
            .size(58.dp, 22.dp)
            .background(
                backgroundColor, RoundedCornerShape(0.dp, 10.dp, 0.dp, 10.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        // The style comes from TextStyles.getMarkTextStyle. No maxLines or overflow is set here,
        // so a long name is not cut by this call and must fit the fixed box.
        Text(name, style = TextStyles.getMarkTextStyle())
    }
}
