/*
 * Bottom filler composables. NavigationBar fills the width with a background color and reserves
 * space equal to the system navigation bar inset through a padded Spacer. NavigationBarView stacks
 * a 0.5dp line of lineColor above that bar.
 */
package com.dalderen.lib_yyt_commonRes.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * 功 能:头部
 */
@Composable
fun NavigationBar(
    modifier: Modifier = Modifier,
    color: Color = Color.White
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(color = color),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The Spacer has no size of its own, so its height comes only from navigationBarsPadding,
        // and the Box wraps to that height.
        Spacer(modifier = Modifier.navigationBarsPadding())
    }
}

/**
 * The navigation bar area with a thin line of [lineColor] over it.
 */
@Composable
fun NavigationBarView(
    modifier: Modifier = Modifier,
    color: Color = Color.White,
    lineColor: Color = Color(0xFFEEEEEE),
) {
    Column(modifier) {
        Box(Modifier.fillMaxWidth().height(0.5.dp).background(lineColor))
        NavigationBar(color = color)
    }
}
