/*
 * Drives the printer library's Bluetooth path under Robolectric, with a bonded shadow device and a
 * ProtocolPrinterDevice that is given a reply for each command number; ShadowProtocolPrinterSocket
 * is installed through Config. setUp grants the Bluetooth permissions, enables the adapter,
 * registers the device as ProtocolPrinterDevice.current, loads its replies, then creates and inits
 * the printer with a listener that records states and releases a latch on Connected and another on
 * Success or Failed. Tests connect and then wait by moving the shadow system clock. Native
 * graphics mode gives the print test real bitmap pixels.
 */
package app.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Through the lower printing stack: a bonded printer is connected over SPP by the
 * state machines (pairing check, RFCOMM socket, packet format, parameter read), its settings are
 * read from the printer's replies, and a bitmap is packed and printed with each step reported.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowProtocolPrinterSocket.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BluetoothPrinterTest {

    /**
     * The same address is given to the adapter, to connect and is expected back from getNfcInfo.
     */
    private static final String ADDRESS = "00:15:83:0B:22:33";

    private ProtocolPrinterDevice device;
    private Printer printer;
    /**
     * Synchronized lists and latches let listener calls and the test share them whichever thread
     * delivers the calls.
     */
    private final List<Printer.ConnectionState> states = Collections.synchronizedList(new ArrayList<>());
    private final CountDownLatch connected = new CountDownLatch(1);
    private final List<Printer.DataTransferState> progress = Collections.synchronizedList(new ArrayList<>());
    private final CountDownLatch printed = new CountDownLatch(1);

    private final Printer.PrinterListener listener = new Printer.PrinterListener() {
        @Override
        public void onPrinterDiscovery(Printer.PrinterAddress address, Printer.PrinterNfcInfo info) {
        }

        @Override
        public void onProgressInfo(Printer.AdapterState progress, Object msg) {
        }

        @Override
        public void onPrintProgress(Printer.PrinterAddress address, Object job, Printer.DataTransferState state, Object msg) {
            progress.add(state);
            // Failed also releases the latch, so a failed print ends the wait and shows up in the
            // progress assertion.
            if (state == Printer.DataTransferState.Success || state == Printer.DataTransferState.Failed) {
                printed.countDown();
            }
        }

        @Override
        public void onStateChange(Printer.PrinterAddress address, Printer.ConnectionState state) {
            states.add(state);
            // Only Connected releases the latch; Connecting and other states are just recorded.
            if (state == Printer.ConnectionState.Connected) {
                connected.countDown();
            }
        }
    };

    @Before
    public void setUp() {
        Application application = ApplicationProvider.getApplicationContext();
        // Permissions are granted before the printer touches the adapter.
        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice remote = adapter.getRemoteDevice(ADDRESS);
        shadowOf(remote).setName("Label-Printer");
        // The bonded state lets the pairing check pass without a pairing step.
        shadowOf(remote).setBondState(BluetoothDevice.BOND_BONDED);
        device = new ProtocolPrinterDevice();
        // The device is registered as current before the printer is created.
        ProtocolPrinterDevice.current = device;
        // The replies the parameter read waits for: density 3, speed 2, gap paper, gap length
        // 300, motor mode 0, shut down after 30 minutes, language 1, firmware 3.1, buffer free.
        device.answer(120, (byte) 2);
        device.answer(66, (byte) 3);
        device.answer(67, (byte) 2);
        device.answer(68, (byte) 1);
        // Two bytes read high first: 0x01 × 256 + 0x2C = 256 + 44 = 300, the gap length asserted
        // later.
        device.answer(69, (byte) 0x01, (byte) 0x2C);
        device.answer(71, (byte) 0);
        // High byte 0 and low byte 30 give 30 minutes.
        device.answer(72, (byte) 0x00, (byte) 30);
        device.answer(73, (byte) 1);
        device.answer(122, (byte) 0x31);
        device.answer(119, (byte) 0x00, (byte) 0x10);
        printer = Printer.PrinterUtils.createPrinter();
        // init must succeed, or no test can connect.
        assertTrue(printer.init(application, listener));
    }

    @After
    public void tearDown() {
        printer.quit();
    }

    @Test
    public void connectsAndReadsTheSettings() throws Exception {
        // connect returns at once; the connection completes later, which awaitWithClock waits for.
        assertTrue(printer.connect(new Printer.PrinterAddress("Label-Printer", ADDRESS, Printer.ConnectionType.SPP)));

        awaitWithClock(connected);
        // Connecting is the first state reported.
        assertEquals(Printer.ConnectionState.Connecting, states.get(0));
        assertTrue(printer.isConnected());
        // The info, status and buffer commands were asked, the basic set ending with 119.
        List<Integer> commands = device.commands();
        // containsAll ignores order and extra commands; only the presence of each number is
        // checked.
        assertTrue(commands.containsAll(java.util.Arrays.asList(120, 121, 122, 66, 67, 68, 69, 71, 72, 73, 119)));
        PrinterModel.PrinterParam params = ((BluetoothPrinter) printer).getParams();
        // Each parameter matches the reply loaded for it in setUp.
        assertEquals(2, params.deviceType);
        assertEquals("3.1", params.deviceVersion);
        assertEquals(3, params.printDarkness);
        assertEquals(2, params.printSpeed);
        assertEquals(1, params.gapType);
        assertEquals(300, params.gapLength);
        assertEquals(30, params.autoPowerOffMins);
        assertEquals(1, params.language);
        assertEquals(ADDRESS, printer.getNfcInfo().deviceAddress);
    }

    @Test
    public void printsABitmapAndReportsEachStep() throws Exception {
        // A reply for status command 112 is added before connecting, for the status asks around
        // the print.
        device.answer(112, (byte) 0);
        assertTrue(printer.connect(new Printer.PrinterAddress("Label-Printer", ADDRESS, Printer.ConnectionType.SPP)));
        awaitWithClock(connected);
        // A 384 × 120 label, white, with a black rectangle from (20, 20) to (200, 100).
        Bitmap label = Bitmap.createBitmap(384, 120, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(label);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawRect(20, 20, 200, 100, paint);

        // printBitmap returns true when the job is accepted; its progress is reported through the
        // listener.
        assertTrue(((BluetoothPrinter) printer).printBitmap(label, new Bundle(), null));
        awaitWithClock(printed);

        // The exact sequence of progress states, in order and with no others.
        assertEquals(Arrays.asList(Printer.DataTransferState.Connected, Printer.DataTransferState.StartCopy,
                Printer.DataTransferState.DataEnded, Printer.DataTransferState.Success), progress);
        // The status was asked before and after the data, and the page was closed with command 40.
        List<Integer> commands = device.commands();
        assertTrue(commands.contains(112));
        assertTrue(commands.contains(37));
        assertTrue(commands.contains(40));
    }

    /** The state machines keep their timers on the system clock, which moves here only when told. */
    private static void awaitWithClock(CountDownLatch latch) throws InterruptedException {
        // Up to 2000 rounds, each advancing the clock 10 ms and waiting 5 ms of real time: 20
        // simulated seconds, about 10 real ones at most.
        for (int i = 0; i < 2000 && latch.getCount() > 0; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            latch.await(5, TimeUnit.MILLISECONDS);
        }
        assertEquals(0, latch.getCount());
    }
}
