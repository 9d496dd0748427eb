/*
 * Builds QrScanActivity under Robolectric and reads its ScanViewModel through the activity's
 * ViewModelProvider, which returns the instance the activity itself uses. With CAMERA granted on
 * the application's shadow, a barcode result pushed into scanCallback should reach
 * CommonEventManager listeners under "event_common_scan_success" and finish the activity. Without
 * the grant the scanner stays off and the page stays open.
 */
package com.dalderen.lib_yyt_commonRes.ui

import android.Manifest
import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager
import com.dalderen.lib_yyt_commonRes.utils.LogBroadcaster
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The scan page opens the camera view once the camera is allowed, hands a code on and closes. */
@RunWith(RobolectricTestRunner::class)
class QrScanActivityTest {

    @Test
    fun scannedCodeIsHandedOnAndThePageCloses() {
        // Granted before the activity is built, so the permission check during setup already sees
        // it.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        val heard = mutableListOf<Pair<String, String>>()
        // Records every tag and data pair the listener hears; the test compares only the last one.
        val listener = object : LogBroadcaster.LogListener {
            override fun onLog(tag: String, data: String) { heard += tag to data }
        }
        // Removed again in finally so the listener never hears later tests.
        CommonEventManager.addListener(listener)
        try {
            val activity = Robolectric.buildActivity(QrScanActivity::class.java).setup().get()
            ShadowLooper.idleMainLooper()
            val viewModel = ViewModelProvider(activity)[ScanViewModel::class.java]
            // the camera was allowed, so scanning is on and no tip shows
            assertTrue(viewModel.uiState.value.openScan)
            assertFalse(viewModel.uiState.value.showCameraTipDialog)

            // The zxing Result carries only the text and the QR_CODE format, with no raw bytes,
            // points or image; only the text is asserted on.
            viewModel.scanCallback.barcodeResult(
                BarcodeResult(Result("https://school.example/class/2", null, null, BarcodeFormat.QR_CODE), null)
            )
            ShadowLooper.idleMainLooper()

            assertEquals("event_common_scan_success" to "https://school.example/class/2", heard.last())
            assertTrue(activity.isFinishing)
        } finally {
            CommonEventManager.removeListener(listener)
        }
    }

    @Test
    fun withoutTheCameraTheScannerStaysOff() {
        // No grant here, so CAMERA stays ungranted for this test.
        val activity = Robolectric.buildActivity(QrScanActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val viewModel = ViewModelProvider(activity)[ScanViewModel::class.java]
        assertFalse(viewModel.uiState.value.openScan)
        assertFalse(activity.isFinishing)
    }
}
