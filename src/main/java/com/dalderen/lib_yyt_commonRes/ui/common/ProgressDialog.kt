/*
 * Lays out the body of a progress dialog: a rounded card with a caption above a determinate linear
 * bar. It only draws content, so the caller supplies any surrounding window. The caller also moves
 * the bar by passing a new progress value on each recomposition.
 */
package com.dalderen.lib_yyt_commonRes.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ui.palette.AppTextStyles
import ui.palette.ColorPalette

@Composable
fun ProgressDialogContent(
    modifier: Modifier = Modifier,
    text: String = "",
    progress: Float,
) {
    // Padding comes before fillMaxWidth and background, so the rounded card is drawn inside the
    // 30dp side margins rather than under them.
    Column(
        modifier = modifier
            .padding(horizontal = 30.dp)
            .fillMaxWidth()
            .background(ColorPalette.Swatch89, RoundedCornerShape(12.dp)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With the default empty text the caption shows nothing but still adds its 20dp top
        // padding.
        Text(
            modifier = Modifier.padding(top = 20.dp),
            text = text,
            style = AppTextStyles.progressTextStyle()
        )
        // The progress value is passed through unchanged; for example, 0.25f fills a quarter of
        // the bar.
        LinearProgressIndicator(
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 20.dp)
                .fillMaxWidth(),
            color = Color.Black,
            progress = progress,
        )
    }
}
