/*
 * Runs a face capture screen: camera frames go to a face mesh processor whose listener checks the
 * face's bounding box and sets `faceVerified` and `failTip`. `takePhoto` only saves a picture once
 * a face has passed that check, then rotates the file, mirrors it, crops it to a square and posts
 * `FaceSuccessEvent` with the cropped path before invoking the back callback. Call
 * `setBackCallback`, `initImageProcessor`, `setGraphicOverlay` and `setCameraController` first,
 * because later calls read what these set.
 */
package com.dalderen.lib_yyt_commonRes.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.RectF
import android.net.Uri
import android.os.AsyncTask
import androidx.camera.core.ImageProxy
import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.bean.event.FaceSuccessEvent
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils
import com.dalderen.lib_yyt_commonRes.utils.FileHelper
import com.dalderen.lib_yyt_commonRes.utils.ImageRotator
import com.dalderen.lib_yyt_commonRes.utils.LogBroadcaster
import com.dalderen.lib_yyt_commonRes.widget.face.GraphicOverlay
import com.braveren.base.util.LogUtil
import com.braveren.base.util.StringResUtil
import com.braveren.base.util.ToastUtil
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.model.CropParameters
import com.yalantis.ucrop.model.ExifInfo
import com.yalantis.ucrop.model.ImageState
import com.yalantis.ucrop.task.BitmapCropTask
import navigation.IndexIntent
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.update
import eventbus.EventBusHelper
import app.face.FrameAnalyzer
import app.face.ResultListener
import app.face.SelfieFaceProcessor
import com.google.mlkit.vision.facemesh.FaceMesh
import com.google.mlkit.common.MlKitException
import app.core.MainApplication
import androidx.core.content.ContextCompat
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture.OnImageSavedCallback
import androidx.camera.core.ImageCapture.OutputFileOptions
import androidx.camera.core.ImageCapture.OutputFileResults
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.CameraController

/**
 * Registers itself with `LogBroadcaster` in init and unregisters in `onCleared`, so each instance
 * is listed only while alive; `onLog` ignores what it receives.
 */
class FaceCaptureViewModel : BaseViewModelMVI<FaceUiState>(FaceUiState()), LogBroadcaster.LogListener {

    private var cameraController: CameraController? = null
    /**
     * `lateinit`: `checkPermissionOrBack` and a successful crop throw
     * `UninitializedPropertyAccessException` if `setBackCallback` has not run.
     */
    private lateinit var mBack: IndexIntent

    /**
     * Rewritten by every face mesh result and reset to false when a capture fails; `takePhoto`
     * refuses to shoot while it is false.
     */
    private var faceVerified: Boolean = false
    private lateinit var mImageProcessor: FrameAnalyzer
    /**
     * A weak reference, so the overlay view can be collected; once it is, frames are no longer
     * analyzed.
     */
    private var overlayRef: WeakReference<GraphicOverlay>? = null

    init {
        LogBroadcaster.addListener(this)
    }

    override fun onLog(tag: String, data: String) {}

    /**
     * Checks login, not permissions: when the repository reports no login, the back callback runs.
     */
    fun checkPermissionOrBack(context: Context) {
        //没登录，退出
        if (!CommonUtils.repository.checkLogin(context)) {
            mBack.invoke()
        }
    }

    /**
     * Reads the saved photo, flips it horizontally and crops a square band whose top is scaled
     * from 190 of 812. For a 1080x1920 photo, offSetY = 190*1920/812 ≈ 449.3, so the crop is x
     * 0..1080, y 449.3..1529.3.
     */
    private fun cropImage(context: Context, file: String) {
        val toFile = FileHelper.getCropPhotoPath()
        val cameraBit = BitmapFactory.decodeFile(file)
        LogUtil.log("裁减-原图尺寸：" + cameraBit.width + "--" + cameraBit.height)
        val matrix = Matrix()
        matrix.postScale(-1f, 1f) // 左右镜像
        val trueBit = Bitmap.createBitmap(cameraBit, 0, 0, cameraBit.width, cameraBit.height, matrix, true)
        val width = trueBit.width.toFloat()
        val height = trueBit.height.toFloat()
        val baseHeight = 812
        val offsetBase = 190

        // 裁剪区域的上边按 190/812 的比例下移，区域为正方形，底部不超过图片高度
        val offSetY = offsetBase * height / baseHeight
        // Clamps the bottom to the image. In 1080x1080, offSetY ≈ 252.7 and 252.7+1080 > 1080, so
        // the area is 1080 wide but only about 827 high.
        val cropBottom = if (offSetY + width < height) offSetY + width else height

        //先设置裁减效果，再设置源文件
        val imageState = ImageState(
            RectF(0F, offSetY, width, cropBottom),
            RectF(0F, 0F, width, height), 1f, 0f
        )

        // The first two arguments, 300 and 300, set the result size limits; the output goes to the
        // crop path as JPEG at quality 100.
        val cropParameters = CropParameters(
            300, 300, Bitmap.CompressFormat.JPEG, 100,
            file, toFile, ExifInfo(2, 0, 1)
        )
        cropParameters.contentImageInputUri = Uri.fromFile(File(file))
        cropParameters.contentImageOutputUri = Uri.fromFile(File(toFile))
        // Runs on the `AsyncTask` thread pool. On success it marks `Success`, posts the crop path
        // and invokes the back callback. On failure it only marks `Fail` and leaves `faceVerified`
        // as it was.
        BitmapCropTask(context, trueBit, imageState, cropParameters, object : BitmapCropCallback {
            override fun onBitmapCropped(
                resultUri: Uri, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int
            ) {
                LogUtil.log("裁减成功:$resultUri")
                changeLoadState(LoadState.Success());
                EventBusHelper.getDefault().post(FaceSuccessEvent(toFile))
                mBack.invoke()
            }

            override fun onCropFailure(t: Throwable) {
                LogUtil.log("裁减失败")
                changeLoadState(LoadState.Fail())
                t.printStackTrace()
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    /**
     * Builds the processor only once per view model; its listener writes to this instance's state.
     */
    fun initImageProcessor(context: Context) {
        if (!::mImageProcessor.isInitialized) {
            mImageProcessor = SelfieFaceProcessor(context, createFaceMeshListener())
        }
    }

    /**
     * Throws if `initImageProcessor` never ran.
     */
    fun stopImageProcessor() {
        mImageProcessor.stop()
    }

    fun setBackCallback(back: IndexIntent) {
        mBack = back
    }

    /**
     * Drops the old reference before storing the new overlay.
     */
    fun setGraphicOverlay(graphicOverlay: GraphicOverlay) {
        overlayRef?.clear()
        overlayRef = WeakReference(graphicOverlay)
    }

    /**
     * Stores the upright size. A 640x480 buffer at 90 or 270 degrees becomes imageWidth 480,
     * imageHeight 640; at 0 or 180 it stays 640x480.
     */
    fun analyzeImage(imageProxy: ImageProxy) {
        //注意，这里的width和height得到的可能是被旋转过的图片，所以这里要注意一下
        if (imageProxy.imageInfo.rotationDegrees == 0 ||
            imageProxy.imageInfo.rotationDegrees == 180
        ) {
            _uiState.update { it.copy(imageHeight = imageProxy.height, imageWidth = imageProxy.width) }

        } else {
            _uiState.update { it.copy(imageHeight = imageProxy.width, imageWidth = imageProxy.height) }
        }


        // An ML Kit exception on one frame is only logged, so analysis continues with later frames.
        try {
            // Without a live overlay the frame is not given to the processor.
            overlayRef?.get()?.let {
                mImageProcessor.analyze(imageProxy, it)
            }
        } catch (e: MlKitException) {
            e.printStackTrace()
        }
    }

    fun setCameraController(cameraController: CameraController?) {
        this.cameraController = cameraController
    }

    /**
     * Swaps only between the default back and front selectors; any other selector, or a missing
     * controller, changes nothing.
     */
    fun toggleLensFacing() {

        cameraController?.let { controller ->
            val cameraSelector = controller.cameraSelector
            if (cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
                controller.cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
            } else if (cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA) {
                controller.cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        LogBroadcaster.removeListener(this)
    }

    fun takePhoto(context: Context) {
        // Ignores taps while a capture is in progress, so only one capture runs at a time.
        if (uiState.value.loadState is LoadState.Loading) {
            return
        }
        if (!faceVerified) {
            ToastUtil.showLongToast(uiState.value.failTip)
            return
        }
        // `Loading` is cleared only by the crop or capture callbacks; a null controller leaves it
        // set.
        changeLoadState(LoadState.Loading())
        val file = FileHelper.getTakePicPath()
        val outputFileOptions = OutputFileOptions.Builder(File(file)).build()
        val executor = ContextCompat.getMainExecutor(MainApplication.getContext())
        // Callbacks run on the main executor.
        cameraController?.takePicture(outputFileOptions, executor, PhotoCaptureCallback(file, this, context))
    }


    /**
     * Holds the view model and context strongly until CameraX reports the result.
     */
    private class PhotoCaptureCallback(
        private val photoPath: String,
        private val viewModel: FaceCaptureViewModel,
        private val context: Context
    ) : OnImageSavedCallback {
        override fun onImageSaved(outputFileResults: OutputFileResults) {

            LogUtil.log("拍照成功:$photoPath")
            try {
                // Works on the file at `photoPath`, which `cropImage` then decodes.
                ImageRotator.rotateImageFile(photoPath)
            } catch (e: IOException) {
                // The photo could not be read or written upright, so this capture fails as in onError.
                viewModel.faceVerified = false
                viewModel.changeLoadState(LoadState.Fail())
                return
            }
            viewModel.cropImage(context, photoPath)
        }

        override fun onError(exception: ImageCaptureException) {
            viewModel.faceVerified = false
            viewModel.changeLoadState(LoadState.Fail())
        }
    }

    /**
     * Each result first clears `faceVerified`, then checks in order and keeps the tip of the first
     * failure. Box width 195 gives "too big"; width 170, height 169, left 150, top 200 passes
     * every check: width in 150..190, difference 1 in -2..2, left in 140..170, top in 100..230.
     * That clears the tip and sets `faceVerified`.
     */
    private fun createFaceMeshListener(): ResultListener {
        return object : ResultListener {
            override fun onResult(faceMesh: FaceMesh) {
                val rect = faceMesh.boundingBox
                val width = rect.width()
                val height = rect.height()
                //限制宽度在一定值以内
                faceVerified = false
                if (width > 190) {
                    _uiState.update { it.copy(failTip = StringResUtil.getString2(R.string.tip_face_fail_too_big)) }
                } else if (width < 150) {
                    _uiState.update { it.copy(failTip = StringResUtil.getString2(R.string.tip_face_fail_too_small)) }
                } else if (width - height !in -2..2) {
                    _uiState.update { it.copy(failTip = StringResUtil.getString2(R.string.tip_face_fail_forward)) }
                } else if (rect.left !in 140..170 || rect.top !in 100..230) {
                    _uiState.update { it.copy(failTip = StringResUtil.getString2(R.string.tip_face_fail_not_full)) }
                } else {
                    _uiState.update { it.copy(failTip = "") }
                    faceVerified = true
                }
            }
        }
    }

}
