package com.dalderen.lib_yyt_commonRes.utils

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import androidx.test.core.app.ApplicationProvider
import com.dalderen.lib_yyt_commonRes.bean.BarCode
import com.dalderen.lib_yyt_commonRes.ui.web.WebEvent
import com.melbebex.www.jcprintersdk.LabelPrinterDevice
import com.melbebex.www.jcprintersdk.ShadowLabelPrinterSocket
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * From the app's caller: the labels set on the helper are printed one after another on a
 * bonded label printer through JCAPI, and the page reports success; an address that is not
 * bonded fails before any printer is touched.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLabelPrinterSocket::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BluetoothPrintHelperTest {

    private val printer = LabelPrinterDevice()
    private val events = Collections.synchronizedList(ArrayList<WebEvent>())
    private val finished = CountDownLatch(1)
    private lateinit var helper: BluetoothPrintHelper

    @Before
    fun setUp() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH)
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        val device = adapter.getRemoteDevice(PRINTER)
        shadowOf(device).setName("B3S-12345678")
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED)
        shadowOf(adapter).setBondedDevices(setOf(device))
        LabelPrinterDevice.current = printer
        helper = BluetoothPrintHelper(application) { event ->
            events.add(event)
            if (event == WebEvent.OnPrintSuccess) finished.countDown()
        }
    }

    @Test
    fun printsEveryLabelOnTheBondedPrinter() {
        helper.setBarCodes(
            listOf(
                BarCode("https://school.example/asset/101", "2026121401", "Microscope", "Optica", "40x"),
                BarCode("https://school.example/asset/102", "2026121402", "Globe", "Orbis", "30 cm"),
            )
        )

        runBlocking { helper.connectBluetooth(PRINTER) }

        assertTrue(finished.await(30, TimeUnit.SECONDS))
        assertEquals(WebEvent.OnPrintSuccess, events.last())
        // One page of each label, 30 mm long at 8 dots a millimetre.
        assertEquals(listOf(240, 240), printer.pageHeights())
        assertEquals(0, printer.badFrames())
    }

    @Test
    fun aPrinterOutOfPaperFails() {
        // The printer answers the page height with its error state 2 (out of paper).
        printer.answer(0x13, LabelPrinterDevice.frame(0xDB, 2))
        helper.setBarCodes(listOf(BarCode(code = "2026121404", name = "Ruler")))

        runBlocking { helper.connectBluetooth(PRINTER) }

        val end = System.currentTimeMillis() + 30_000
        while (events.none { it == WebEvent.OnPrintFail || it == WebEvent.OnPrintSuccess } && System.currentTimeMillis() < end) {
            Thread.sleep(50)
        }
        // Closing the printer may add the disconnect's OnPrintFail; no success may come.
        assertEquals(WebEvent.OnPrintFail, events.first())
        assertTrue(WebEvent.OnPrintSuccess !in events)
    }

    @Test
    fun anAddressThatIsNotBondedFails() {
        helper.setBarCodes(listOf(BarCode(code = "2026121403", name = "Easel")))

        runBlocking { helper.connectBluetooth("E2:15:83:0A:99:99") }

        assertEquals(listOf<WebEvent>(WebEvent.OnPrintFail), events.toList())
        assertTrue(printer.frames().isEmpty())
    }

    companion object {
        /** A label printer of the SDK's own family: its address starts with E2. */
        private const val PRINTER = "E2:15:83:0A:56:78"
    }
}
