/*
 * Shows a front-camera preview with an overlay view on top, and sends every analysed frame to the
 * view model, which reports a failure hint and a load state back through uiState. The screen owns
 * the camera controller and hands it and the overlay to the view model. One effect sets them up
 * and takes them down with the page.
 */
package com.dalderen.lib_yyt_commonRes.ui

import androidx.camera.core.CameraSelector
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.ui.common.LoadingView
import com.dalderen.lib_yyt_commonRes.ui.common.TitleBar
import com.dalderen.lib_yyt_commonRes.widget.face.GraphicOverlay

/**
 * 人脸采集页面：前置摄像头画面 + 人脸框检测，人脸合格后拍照、裁剪并返回。
 */
@Composable
fun FaceScreen(viewModel: FaceCaptureViewModel = viewModel(), onBack: () -> Unit) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // remember keeps one controller for this composition, so the preview, the analyzer and the
    // view model all share the same object.
    val cameraController = remember {
        LifecycleCameraController(context).apply { cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA }
    }

    // Every frame of the camera goes to the view model's face check; leaving the page stops the
    // check and lets the camera go.
    DisposableEffect(lifecycleOwner) {
        // The effect is keyed on the lifecycle owner, so a new owner runs the teardown below and
        // then repeats this whole setup against it.
        viewModel.setBackCallback(onBack)
        viewModel.checkPermissionOrBack(context)
        viewModel.initImageProcessor(context)
        viewModel.setCameraController(cameraController)
        // The analyzer runs on the main executor, so analyzeImage is called on the main thread
        // once for each frame.
        cameraController.setImageAnalysisAnalyzer(ContextCompat.getMainExecutor(context)) { viewModel.analyzeImage(it) }
        cameraController.bindToLifecycle(lifecycleOwner)
        // The analyzer is cleared first so no further frames reach analyzeImage. The view model's
        // controller is then set to null so it holds no unbound camera.
        onDispose {
            cameraController.clearImageAnalysisAnalyzer()
            cameraController.unbind()
            viewModel.setCameraController(null)
            viewModel.stopImageProcessor()
        }
    }

    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        // factory runs once and no update lambda is given, so the preview is tied to the
        // controller a single time.
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { ctx -> PreviewView(ctx).apply { controller = cameraController } }
        )
        // Placed after the preview in the same Box, so it lies over the camera image. The view
        // model receives this view once, when factory builds it.
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { ctx -> GraphicOverlay(ctx).also { viewModel.setGraphicOverlay(it) } }
        )
        TitleBar(title = stringResource(R.string.tip_face_desc), backAction = onBack)
        Column(
            modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().navigationBarsPadding().padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The reason the last frame failed the check; empty once a face fits.
            Text(text = uiState.failTip, color = Color.White)
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                Button(onClick = { viewModel.toggleLensFacing() }) {
                    Text(stringResource(R.string.face_switch_camera))
                }
                Button(onClick = { viewModel.takePhoto(context) }) {
                    Text(stringResource(R.string.camera_photo))
                }
            }
        }
    }
    // Passing a lambda instead of the value means uiState.loadState is read only when LoadingView
    // calls it.
    LoadingView(loadStateProvider = { uiState.loadState })
}
