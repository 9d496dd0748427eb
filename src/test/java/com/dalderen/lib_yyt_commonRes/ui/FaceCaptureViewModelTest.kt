package com.dalderen.lib_yyt_commonRes.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.test.core.app.ApplicationProvider
import com.dalderen.app.AppRunner
import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.widget.face.GraphicOverlay
import com.google.mlkit.common.sdkinternal.MlKitContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Only a face of the right size and place lets the photo be taken; otherwise the tip says why. */
@RunWith(RobolectricTestRunner::class)
class FaceCaptureViewModelTest {

    private class Frame(val face: Rect, val rotation: Int = 0) : ImageProxy {
        private val bitmap = Bitmap.createBitmap(IntArray(480 * 640) { i ->
            if (face.contains(i % 480, i / 480)) Color.rgb(224, 172, 105) else Color.rgb(90, 90, 90)
        }, 480, 640, Bitmap.Config.ARGB_8888)
        override fun getWidth() = 480
        override fun getHeight() = 640
        override fun getImageInfo() = ImageInfo { rotation }
        override fun toBitmap(): Bitmap = bitmap
        override fun close() {}
    }

    /** Held here: the view model keeps the overlay only weakly, and a collected one stops the analysis. */
    private lateinit var overlay: GraphicOverlay

    @Test
    fun aFaceTooSmallIsRefusedAndAFittingOneIsTaken() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        MlKitContext.initializeIfNeeded(context)
        val vm = FaceCaptureViewModel()
        vm.initImageProcessor(context)
        overlay = GraphicOverlay(context)
        vm.setGraphicOverlay(overlay)

        vm.analyzeImage(Frame(Rect(160, 160, 260, 260)))
        AppRunner.idle()
        vm.takePhoto(context)
        assertEquals(AppRunner.text(R.string.tip_face_fail_too_small), ShadowToast.getTextOfLatestToast())
        assertTrue(vm.uiState.value.loadState !is LoadState.Loading)

        vm.analyzeImage(Frame(Rect(150, 150, 320, 320)))
        AppRunner.idle()
        vm.takePhoto(context)
        assertTrue(vm.uiState.value.loadState is LoadState.Loading)
    }

    /** The size kept is the upright picture's: a 480x640 frame as it is, turned by 90 degrees 640x480. */
    @Test
    fun theImageSizeIsThatOfTheUprightFrame() {
        val vm = FaceCaptureViewModel()
        vm.analyzeImage(Frame(Rect()))
        assertEquals(480 to 640, vm.uiState.value.let { it.imageWidth to it.imageHeight })
        vm.analyzeImage(Frame(Rect(), 90))
        assertEquals(640 to 480, vm.uiState.value.let { it.imageWidth to it.imageHeight })
    }
}
