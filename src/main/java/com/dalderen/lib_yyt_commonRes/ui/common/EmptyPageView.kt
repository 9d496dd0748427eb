/*
 * Composable empty-state placeholders that stack a decorative illustration above a hint-styled
 * message, centered horizontally and defaulting to the page_empty string. Both variants share this
 * layout and differ only in image resource, sizing and whether a caller modifier is accepted.
 */
package com.dalderen.lib_yyt_commonRes.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dalderen.lib_yyt_commonRes.R
import ui.palette.AppTextStyles

/**
 * 暂无数据view
 *
 */

@Composable
fun EmptyPageView(
    text: String = stringResource(R.string.page_empty)
) {
    // Width fills the parent while height wraps the content, so the Center arrangement only shows
    // when the parent enforces a larger minimum height.
    Column(
        modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The contentDescription is null because the image is decorative; the text carries the
        // meaning.
        Image(
            painterResource(R.mipmap.img_page_empty),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 82.dp, bottom = 19.dp)
                .width(250.dp)
        )
        Text(
            text = text,
            style = AppTextStyles.hintStyle()
        )
    }
}

/**
 * Smaller variant with an 80dp image and tighter spacing.
 */
@Composable
fun EmptyPageView2(
    modifier: Modifier = Modifier,
    text: String = stringResource(R.string.page_empty)
) {
    // The caller's modifier is applied before fillMaxWidth, so its padding or sizing takes effect
    // first.
    Column(
        modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This uses a fresh Modifier, so the caller's modifier affects only the Column, not the
        // image.
        Image(
            painterResource(R.drawable.img_page_empty_2),
            contentDescription = null,
            modifier = Modifier
                .padding(bottom = 16.dp)
                .width(80.dp)
        )
        Text(
            text = text,
            style = AppTextStyles.hintStyle()
        )
    }
}

/**
 * Shorthand that always shows the default message.
 */
@Composable
fun emptyPageView() = EmptyPageView()
