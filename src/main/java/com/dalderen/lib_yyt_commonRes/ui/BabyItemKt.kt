/*
 * Draws one list row for a person: a round avatar loaded from headPic, the name, two fixed-size
 * pill buttons, and a thin divider below. BabyPersonItem lays out the row and hands each button to
 * BabyPersonItemBtn, passing the caller's callbacks straight through. Neither function keeps
 * state, so the caller decides what each tap does and supplies fresh values on every
 * recomposition.
 */
package com.dalderen.lib_yyt_commonRes.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.dalderen.lib_yyt_commonRes.R
import com.braveren.base.util.baseClickable
import ui.palette.AppTextStyles
import ui.palette.ColorPalette
import androidx.compose.material3.Text

@Composable
fun BabyPersonItem(
    headPic: String,
    name: String,
    onClickLook: () -> Unit,
    onClickInfo: () -> Unit
) {
    // ImageRequest.Builder needs a Context, so it is read from the composition here.
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxWidth()) {
        // The fixed 68dp height with CenterVertically puts the 40dp avatar and the 25dp buttons on
        // the row's centre line.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(68.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The same drawable serves as placeholder and error image, so a slow or failing
            // headPic still shows a default head. Padding comes before size, which keeps the 40dp
            // circle inside its 12dp and 10dp margins, and Crop fills the circle without leaving
            // bars.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(headPic)
                    .placeholder(R.drawable.default_head_icon)
                    .error(R.drawable.default_head_icon)
                    .build(),
                contentDescription = name,
                modifier = Modifier
                    .padding(start = 12.dp, end = 10.dp)
                    .size(40.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )
            Text(
                text = name,
                style = AppTextStyles.getBodyStrong()
            )
            // The weighted spacer takes all leftover width, which pushes both buttons to the end
            // of the row.
            Spacer(modifier = Modifier.weight(1F))
            BabyPersonItemBtn(
                name = stringResource(R.string.look),
                color = ColorPalette.Swatch15,
                onClick = onClickLook
            )
            Spacer(modifier = Modifier.width(10.dp))
            BabyPersonItemBtn(
                name = stringResource(R.string.info),
                color = ColorPalette.Swatch10,
                onClick = onClickInfo
            )
            // This trailing gap keeps the second button 15dp away from the row's end.
            Spacer(modifier = Modifier.width(15.dp))
        }
        // A 1dp Spacer with a background serves as the divider. Padding is applied before
        // background, so the line starts 12dp in, level with the avatar's start margin.
        Spacer(
            modifier = Modifier
                .padding(start = 12.dp)
                .fillMaxWidth()
                .height(1.dp)
                .background(ColorPalette.Swatch62)
        )
    }
}

/**
 * Renders a fixed 60x25dp pill. The 13dp corner is more than half of the 25dp height, so both ends
 * come out as semicircles. Because the click modifier sits on the Box, the whole pill responds to
 * taps, not only the text.
 */
@Composable
fun BabyPersonItemBtn(name: String, color: Color, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .size(60.dp, 25.dp)
            .background(
                color = color,
                shape = RoundedCornerShape(13.dp)
            )
            .baseClickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = name,
            style = AppTextStyles.getButtonText()
        )
    }
}
