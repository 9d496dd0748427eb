package com.dalderen.app.ui

import android.Manifest
import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.dalderen.app.AppRunner
import com.dalderen.family.ui.card.AddCardViewModel
import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.ui.ScanViewModel
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import schoolserver.SchoolServer

/** Scanning a code on the route zxjy://parent_qr_scan, opened from the parent's add-card page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ParentQrScanTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: SchoolServer

    @Before
    fun start() {
        server = AppRunner.startServer()
    }

    @After
    fun stop() = server.stop()

    /** Opens the scan page from the add-card page, "scans" [text] and comes back. */
    private fun scan(main: MainActivity, text: String) {
        AppRunner.clickText(compose, R.string.common_scan)
        compose.waitForIdle()
        assertEquals("zxjy://parent_qr_scan", main.mNavController.currentDestination?.route)
        // The scan destination's back-stack entry is the owner, so this resolves the view model
        // scoped to that destination, not one scoped to the activity.
        val viewModel = ViewModelProvider(main.mNavController.currentBackStackEntry!!)[ScanViewModel::class.java]
        // The Result has no raw bytes or points and the BarcodeResult has no source image; only
        // the text and the QR format carry meaning.
        viewModel.scanCallback.barcodeResult(BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null))
        compose.waitForIdle()
        assertEquals("zxjy://parent_add_card", main.mNavController.currentDestination?.route)
    }

    @Test
    fun aScannedCardFillsTheAddCardPage() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val main = AppRunner.launch(app) as MainActivity
        AppRunner.logIn(compose, "parent")
        AppRunner.openRoute("zxjy://parent_add_card")

        // Taken from the add-card entry before any scan; the checks after each scan read this
        // instance's state.
        val card = ViewModelProvider(main.mNavController.currentBackStackEntry!!)[AddCardViewModel::class.java]

        // a code that isn't a card's leaves the number empty
        scan(main, "https://school.example/class/2")
        // A URL that is not a card link leaves cardId empty. The second code carries n=A1000009,
        // and that number is looked for on screen.
        assertEquals("", card.uiState.value.cardId)
        scan(main, "https://d.cards.example?n=A1000009")
        compose.onNodeWithText("A1000009").assertExists()
    }
}
