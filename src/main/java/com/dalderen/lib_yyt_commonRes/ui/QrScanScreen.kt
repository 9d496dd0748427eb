/*
 * Shows a full-screen scanner for QR and Code 128 barcodes under a title bar, with a loading
 * overlay and a camera tip dialog driven by ScanViewModel's uiState. One DisposableEffect gives
 * the view model the back action and asks it for camera permission. It also forwards resume and
 * pause lifecycle events to the view model, and on disposal it stops observing and releases the
 * scanner. The AndroidView factory builds and binds the DecoratedBarcodeView, while its update
 * block resumes or pauses the view to follow openScan.
 */
package com.dalderen.lib_yyt_commonRes.ui

import android.annotation.SuppressLint
import android.app.Activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.ui.common.AlertDialogCompose
import com.dalderen.lib_yyt_commonRes.ui.common.LoadingView
import com.dalderen.lib_yyt_commonRes.ui.common.NavigationBar
import com.dalderen.lib_yyt_commonRes.ui.common.TitleBar

import decoder.FormatDecoderFactory

import systemui.SystemUiStyle

import theme.ScanBackgroundColor

@SuppressLint("RestrictedApi")
@Composable
fun QrScanScreen(
    viewModel: ScanViewModel = viewModel(),
    back: () -> Unit
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on the lifecycle owner, so a new owner disposes this setup and runs it again, moving
    // the observer to the new lifecycle.
    DisposableEffect(lifecycleOwner) {
        viewModel.setBackCallback(back)
        viewModel.requestCameraPermission(context)
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> viewModel.resumeScanIfGranted(context)
                Lifecycle.Event.ON_PAUSE -> viewModel.pauseScanner()
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        object : DisposableEffectResult {
            override fun dispose() {
                // The observer is removed before the scanner is released, so no later resume or
                // pause event reaches the view model after release.
                lifecycleOwner.lifecycle.removeObserver(observer)
                viewModel.releaseScanner()
            }
        }
    }

    SystemUiStyle(true)
    NavigationBar()
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ScanBackgroundColor)
    ) {
        // The factory builds the view once, while update runs again when uiState changes, so
        // openScan decides whether the preview runs.
        AndroidView(
            modifier = Modifier
                .navigationBarsPadding()
                .fillMaxSize(),
            factory = { context ->
                DecoratedBarcodeView(context).apply {
                    val zxingFormats = listOf(
                        BarcodeFormat.QR_CODE,
                        BarcodeFormat.CODE_128
                    )
                    // The cast throws if the composition's context is not an Activity.
                    val activity = context as Activity
                    // The extra is written into the activity's own intent, which
                    // initializeFromIntent then reads.
                    val options = activity.intent.apply {
                        putExtra("SCAN_CAMERA_ID", 0)
                    }
                    barcodeView.decoderFactory = FormatDecoderFactory(zxingFormats)
                    initializeFromIntent(options)
                    // decodeSingle hands only the next decoded result to the view model's
                    // callback, not a continuous stream.
                    decodeSingle(viewModel.scanCallback)
                    viewModel.bindScannerView(activity, this)
                }

            },
            update = { view ->
                if (uiState.openScan) {
                    view.resume()
                } else {
                    view.pause()
                }
            }
        )
        TitleBar(
            title = stringResource(id = R.string.scan_qr_code_title),
            backAction = back
        )
    }

    // The lambda passes loadState lazily, so it is read inside LoadingView rather than here.
    LoadingView(loadStateProvider = { uiState.loadState })
    // While showCameraTipDialog is set, the dialog is given the same back action as the title bar.
    if (uiState.showCameraTipDialog) {
        AlertDialogCompose(context, back)
    }
}
