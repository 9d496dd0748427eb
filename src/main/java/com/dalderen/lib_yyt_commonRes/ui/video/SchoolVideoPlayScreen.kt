/*
 * Builds the full-screen video page: a title bar, a black area holding a SurfaceView sized to the
 * video's aspect ratio with a loading overlay, and a navigation bar. The SurfaceView's holder goes
 * to VideoPlayViewModel, which owns the player, while the UI only reads SchoolVideoPlayUiState
 * from the view model's flow. A lifecycle observer, kept while the LifecycleOwner stays the same,
 * forwards resume and pause to the view model.
 */
package com.dalderen.lib_yyt_commonRes.ui.video

import android.view.SurfaceView
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dalderen.lib_yyt_commonRes.ui.common.LoadingView
import com.dalderen.lib_yyt_commonRes.ui.common.NavigationBarView
import com.dalderen.lib_yyt_commonRes.ui.common.TitleBarString
import ui.palette.ColorPalette
import screen.ScreenFlagEffect

@Composable
fun SchoolVideoPlayScreen(viewModel: VideoPlayViewModel = viewModel(), back: () -> Unit) {

    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on lifecycleOwner, so a new owner removes the old observer (via LifecycleDisposable)
    // before a new one is added.
    DisposableEffect(lifecycleOwner) {
        observeLifecycleEffect(lifecycleOwner, viewModel, this)
    }

    ScreenFlagEffect(true)

    // Reading .value here makes every uiState emission recompose the title, ratio and loading
    // overlay.
    val uiState = currentUiState(viewModel.uiState.collectAsStateWithLifecycle())
    Column(modifier = Modifier.fillMaxSize()) {
        TitleBarString(title = uiState.title, back = back)
        // weight(1f) gives this area whatever height the title bar and navigation bar leave.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(Color.Black)
        ) {
            // Height follows width divided by videoRatio, e.g. 1080 px wide at 16/9 gives about
            // 607 px tall.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(uiState.videoRatio),
                color = Color.Black
            ) {
                // The factory runs only when the view is created, so the holder is handed to the
                // view model once per SurfaceView.
                AndroidView(
                    factory = { ctx ->
                        SurfaceView(ctx).apply {
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                            )
                            viewModel.setSurfaceHolder(holder)
                        }
                    },
                    modifier = Modifier.wrapContentSize()
                )
            }
            // Drawn after the Surface in the Box, so it stacks on top of the video.
            LoadingView(uiState.loadState)
        }
        NavigationBarView(color = ColorPalette.Swatch96)
    }
}

/**
 * The scope argument is not used; the LifecycleDisposable returned stands in for an onDispose
 * block.
 */
private fun observeLifecycleEffect(
    lifecycleOwner: LifecycleOwner,
    viewModel: VideoPlayViewModel,
    disposableEffectScope: DisposableEffectScope
): DisposableEffectResult {
    val observer = LifecycleEventObserver { _, event -> onLifecycleEvent(viewModel, event) }
    // Adding an observer to an already resumed lifecycle replays events up to ON_RESUME, so
    // resumePlayback also runs on first composition.
    lifecycleOwner.lifecycle.addObserver(observer)
    return LifecycleDisposable(lifecycleOwner, observer)
}

/**
 * Only resume and pause matter; other events such as ON_STOP or ON_DESTROY are ignored.
 */
private fun onLifecycleEvent(viewModel: VideoPlayViewModel, event: Lifecycle.Event) {
    when (event) {
        Lifecycle.Event.ON_RESUME -> viewModel.resumePlayback()
        Lifecycle.Event.ON_PAUSE -> viewModel.pausePlayback()
        else -> Unit
    }
}

private fun currentUiState(state: State<SchoolVideoPlayUiState>): SchoolVideoPlayUiState {
    return state.value
}
