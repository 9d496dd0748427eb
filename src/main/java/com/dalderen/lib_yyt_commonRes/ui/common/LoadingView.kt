/*
 * Draws a full-area overlay with a spinner in a rounded 100 dp panel while the load state is
 * Loading, and draws nothing otherwise. Callers can pass the state directly or as a lambda.
 */
package com.dalderen.lib_yyt_commonRes.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import ui.palette.ColorPalette

@Composable
fun LoadingView(loadState: LoadState) {
    if (loadState is LoadState.Loading) {
        ProgressIndicator()
    }
}

@Composable
fun LoadingViewFromSupplier(loadState: () -> LoadState) {
    // Calling the lambda here means any snapshot state it reads is tracked in this composable's
    // scope instead of the caller's.
    if (loadState() is LoadState.Loading) {
        ProgressIndicator()
    }
}

@Composable
fun ProgressIndicator(color: Color = ColorPalette.progressColor) {

    // Modifier order puts the pointer handler after fillMaxSize, so it covers the whole area the
    // overlay fills.
    Box(
        modifier =
            Modifier.fillMaxSize()
                // Empty pointer input handler over the whole area
                .pointerInput(Unit) {},
        contentAlignment = Alignment.Center,
    ) {
        // The fixed 100 dp panel with a 5 dp corner radius stays centred over whatever lies
        // beneath, whatever the size of the outer box.
        Box(
            modifier =
                Modifier.size(100.dp).background(ColorPalette.loadingBackgroundColor, RoundedCornerShape(5.dp)),
            contentAlignment = Alignment.Center,
        ) { CircularProgressIndicator(color = color) }
    }
}

/** The form in which screens hand the load state over as a lambda. */
@Composable
@JvmName("LoadingViewFromProvider")
fun LoadingView(loadStateProvider: () -> LoadState) = LoadingViewFromSupplier(loadStateProvider)

/**
 * Same spinner as ProgressIndicator, but the caller must always supply the colour.
 */
@Composable
fun LoadingProgress(color: Color) = ProgressIndicator(color)
