/*
 * Draws the content of a dialog listing files that failed to upload: a white rounded card with a
 * title, a warning tip and a three-column thumbnail grid, with a close icon below the card.
 * FailFileListDialogContent walks the list it is given and hands each entry to
 * FailFileListDialogItem. That item loads the entry's sourceUri through Coil's AsyncImage and adds
 * a dimmed layer and play icon when isVideo is true. Nothing here holds state; the caller owns the
 * list and decides what onClose does.
 */
package com.dalderen.lib_yyt_commonRes.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.bean.WebChoosePhotoResult
import com.braveren.base.util.clickable
import ui.palette.AppTextStyles
import ui.palette.ColorPalette

    @Composable
    fun FailFileListDialogContent(
        modifier: Modifier = Modifier,
        fileList: List<WebChoosePhotoResult>,
        onClose: () -> Unit
    ) {
        // The outer column stacks the card and the close icon under it, centring both
        // horizontally.
        Column(
            modifier = modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 16.dp horizontal padding keeps the title, tip and grid inset from the rounded
            // edge of the card.
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(12.dp))
                    .padding(horizontal = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(24.dp))
                Text(
                    stringResource(R.string.title_upload_file_fail_dialog),
                    style = AppTextStyles.dialogTitleStyle()
                )
                // Padding before the background leaves 16.dp of space above and below the tinted
                // box, and the 8.dp padding after it insets the icon and text inside the tint;
                // swapping the order would change which area is tinted.
                Row(
                    modifier = Modifier
                        .padding(vertical = 16.dp)
                        .fillMaxWidth()
                        .background(ColorPalette.tipBackgroundColor, RoundedCornerShape(5.dp))
                        .padding(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painterResource(R.drawable.ic_warnning_small),
                        null,
                        Modifier
                            .padding(end = 4.dp)
                            .size(14.dp)
                    )
                    Text(
                        stringResource(R.string.tip_upload_file_fail_dialog),
                        style = AppTextStyles.dialogTipStyle()
                    )
                }
                // Fixed(3) gives three equal columns whatever the card width; an empty fileList
                // leaves the grid with no cells, so only the title and tip show.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier.padding(bottom = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // Each WebChoosePhotoResult becomes one tile; no key is supplied, so tiles are
                    // tracked by their position in the list.
                    items(fileList) { item ->
                        FailFileListDialogItem(item)
                    }
                }
            }
            // This sits outside the white card, so the close control appears below it rather than
            // inside it.
            Image(
                painterResource(R.drawable.ic_close_dialog),
                null,
                Modifier
                    .padding(16.dp)
                    .size(24.dp)
                    .clickable(onClick = onClose)
            )
        }
    }

    @Composable
    fun FailFileListDialogItem(
        item: WebChoosePhotoResult
    ) {
        // Clipping the Box rounds the corners of both the cropped image and the video overlay;
        // each tile is a fixed 87.dp square whatever the column width.
        Box(
            modifier = Modifier
                .size(87.dp)
                .clip(RoundedCornerShape(10.dp)),
            contentAlignment = Alignment.Center
        ) {
            // Crop scales the image to cover the whole square and trims what overflows, so
            // pictures of any aspect ratio keep the tile shape.
            AsyncImage(
                model = item.sourceUri,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            if (item.isVideo) {
                // Dimmed overlay with a play icon for video items
                Spacer(
                    Modifier
                        .fillMaxSize()
                        .background(ColorPalette.Swatch79)
                )
                // Drawn after the Spacer, so the icon lies above the dimmed layer and is centred
                // by the Box's contentAlignment.
                Image(
                    painterResource(R.drawable.ic_play_video),
                    null,
                    Modifier.size(31.dp)
                )
            }
        }
    }
