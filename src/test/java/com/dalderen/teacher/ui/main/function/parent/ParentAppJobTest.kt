/*
 * Tests of ParentAppViewModel on its own, with no screen. Each test first calls share or save
 * before loadQrCode and checks that nothing happens. It then loads the code, waits on uiState
 * until qrBitmap is set, and checks the result: the decoded text in one test, the save toast in
 * the other.
 */
package com.dalderen.teacher.ui.main.function.parent

import com.dalderen.app.AppRunner
import com.dalderen.teacher.R
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The parent app's page shows a QR code of the parent app's download address; before it is drawn nothing is shared. */
@RunWith(RobolectricTestRunner::class)
class ParentAppJobTest {
    @Test
    fun theQrCodeReadsAsTheDownloadAddress() {
        val model = ParentAppViewModel()
        model.shareQrCode() // nothing drawn yet: nothing to share
        assertNull(model.uiState.value.qrBitmap)
        model.loadQrCode(RuntimeEnvironment.getApplication())
        AppRunner.awaitAnswer { model.uiState.value.qrBitmap != null }
        val qr = model.uiState.value.qrBitmap!!
        // getPixels copies the bitmap's ARGB pixels row by row with a stride of its width, the
        // layout RGBLuminanceSource takes. ZXing throws if it finds no QR code in them.
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels)))).text
        assertEquals("https://cdn.schoolapp.example/appdownload.webp", text)
    }

    @Test
    fun savingBeforeTheQrCodeIsDrawnIsNotReportedAsSaved() {
        val model = ParentAppViewModel()
        model.saveQrCode()
        // Running the queued work first lets a toast posted by the early save show up before the
        // null check.
        AppRunner.idle()
        assertNull(ShadowToast.getTextOfLatestToast())
        model.loadQrCode(RuntimeEnvironment.getApplication())
        AppRunner.awaitAnswer { model.uiState.value.qrBitmap != null }
        model.saveQrCode()
        AppRunner.awaitAnswer { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.save_success), ShadowToast.getTextOfLatestToast())
    }
}
