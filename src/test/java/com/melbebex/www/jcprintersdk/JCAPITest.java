/*
 * Runs the printer SDK's JCAPI against a LabelPrinterDevice that ShadowLabelPrinterSocket puts
 * behind the Bluetooth socket. Before each test, a bonded device named B3S-12345678 is set up on
 * the shadow adapter and the device is made current. JCAPI then opens it by address, and the
 * connect callback and printer type are checked. The connection is closed after each test. The
 * print tests start a job and a page, draw a barcode, end the page and commit, then wait on
 * printed and read what the device recorded: frames, page heights, black dots and bad checks. The
 * settings test compares the device's stored values with what was set.
 */
package com.melbebex.www.jcprintersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import androidx.test.core.app.ApplicationProvider;

import com.melbebex.www.jcprintersdk.callback.Callback;
import com.melbebex.www.jcprintersdk.callback.PrintCallback;
import com.melbebex.www.jcprintersdk.util.BarCodeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Through the SDK's public class: a bonded B3S is opened by its address, a barcode
 * label is printed, and the printer's settings are changed, with a printer at the socket.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowLabelPrinterSocket.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JCAPITest {

    private static final String PRINTER = "00:15:83:0A:56:78";

    private LabelPrinterDevice printer;
    private JCAPI api;
    /**
     * Synchronized lists, so adds from whichever thread runs the callbacks are seen by the test's
     * reads.
     */
    private final List<String> connected = Collections.synchronizedList(new ArrayList<>());
    private final List<Integer> errors = Collections.synchronizedList(new ArrayList<>());
    /**
     * Counted down by either a completed page or an abnormal response, so the await returns in
     * both cases and errors tells which one happened.
     */
    private final CountDownLatch printed = new CountDownLatch(1);

    private final Callback callback = new Callback() {
        @Override
        public void onConnectSuccess(String address, int connectType) {
            connected.add(address);
        }

        @Override
        public void onDisConnect() {
        }

        @Override
        public void onCoverStatus(int coverStatus) {
        }

        @Override
        public void onElectricityChange(int powerLevel) {
        }

        @Override
        public void onPaperStatus(int paperStatus) {
        }

        @Override
        public void onHeartDisConnect() {
        }
    };

    private final PrintCallback printCallback = new PrintCallback() {
        @Override
        public void onPrintProgress(int page) {
        }

        @Override
        public void onPrintPageCompleted() {
            printed.countDown();
        }

        @Override
        public void onPageNumberReceivingTimeout() {
        }

        @Override
        public void onRibbonUsed(double ribbon) {
        }

        @Override
        public void onAbnormalResponse(int responseCode) {
            errors.add(responseCode);
            printed.countDown();
        }
    };

    @Before
    public void openPrinter() {
        Application application = ApplicationProvider.getApplicationContext();
        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(PRINTER);
        shadowOf(device).setName("B3S-12345678");
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        printer = new LabelPrinterDevice();
        // Set before opening, because the shadow socket connects to whichever device is current.
        LabelPrinterDevice.current = printer;
        api = JCAPI.getInstance(callback);
        api.setCallBack(callback);
        assertEquals(0, api.openPrinterByAddress(application, PRINTER, 0));
        assertEquals(Collections.singletonList(PRINTER), connected);
        // The device answers the type query with 1 as the high byte, which reads as 0x0100, or
        // 256.
        assertEquals(256, api.getPrinterType());
    }

    @After
    public void closePrinter() {
        // Closes the connection opened in openPrinter.
        api.close();
    }

    @Test
    public void printsABarcodeLabel() throws Exception {
        api.startJob(40, 20, 0);
        api.startPage();
        api.drawBarCode("2026121402", BarCodeUtil.BARCODE_TYPE_CODE128, 2, 2, 36, 14, 0.25, 3, 2, 0);
        api.endPage();
        api.commitJob(1, JCAPI.GAP_GAP, 3, printCallback);

        assertTrue(printed.await(20, TimeUnit.SECONDS));
        assertEquals(Collections.emptyList(), errors);
        assertTrue(api.endJob());
        // One task of one 20 mm page (160 rows at 8 dots a millimetre) with the barcode's bars.
        assertEquals(1, printer.count(0x01));
        assertEquals(Collections.singletonList(160), printer.pageHeights());
        assertTrue(printer.blackDotsPerPage().get(0) > 1000);
        // No frame had a wrong XOR check or wrong AA AA end bytes.
        assertEquals(0, printer.badFrames());
    }

    @Test
    public void printsALabelWhoseLastRowOpensANewBlock() throws Exception {
        // 25.1 mm is 201 rows: the last row is the whole second 200-row block.
        api.startJob(40, 25.1, 0);
        api.startPage();
        api.drawBarCode("2026121403", BarCodeUtil.BARCODE_TYPE_CODE128, 2, 2, 36, 14, 0.25, 3, 2, 0);
        api.endPage();
        api.commitJob(1, JCAPI.GAP_GAP, 3, printCallback);

        assertTrue(printed.await(20, TimeUnit.SECONDS));
        assertEquals(Collections.emptyList(), errors);
        // The device recorded a page height of 201 rows, and every frame passed its check.
        assertEquals(Collections.singletonList(201), printer.pageHeights());
        assertEquals(0, printer.badFrames());
    }

    @Test
    public void configuresThePrinter() throws Exception {
        assertEquals(0, api.setPrinterDensity(4));
        assertEquals(0, api.setLabelType(JCAPI.GAP_BLACK));
        assertEquals(0, api.setPrintLanguage(2));
        assertEquals(0, api.setPrinterAutoShutdownTime(3));
        // A B3S has no speed setting: refused without changing the printer.
        assertEquals(-2, api.setPrinterSpeed(2));

        // Each set command is stored by the device at its code plus 0x20, where the query reads
        // it: density at 0x41, label type at 0x43, language at 0x46 and shut-down at 0x47.
        assertEquals(Integer.valueOf(4), printer.setting(0x41));
        assertEquals(Integer.valueOf(JCAPI.GAP_BLACK), printer.setting(0x43));
        assertEquals(Integer.valueOf(2), printer.setting(0x46));
        assertEquals(Integer.valueOf(3), printer.setting(0x47));
        // Speed keeps the device's starting value of 1.
        assertEquals(Integer.valueOf(1), printer.setting(0x42));
        // What the printer now holds is what the SDK reads back.
        assertEquals(4, api.getPrinterDensity());
        assertEquals(JCAPI.GAP_BLACK, api.getLabelType());
    }
}
