/*
 * Drives the second SDK end to end against a simulated printer: Robolectric's shadow adapter is
 * given two bonded devices, and the socket shadow routes the SDK's connection to the
 * LabelPrinterDevice installed as LabelPrinterDevice.current, whose received bytes are then
 * inspected. The callback is registered before startBTService and records connection and printer
 * states, and the test waits for Connected before it prints. The sent stream is searched for
 * command sequences rather than compared whole, so only their order and a few raster bytes are
 * fixed.
 */
package com.ralvivo.labelprinter.sdk;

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

import androidx.test.core.app.ApplicationProvider;

import com.melbebex.www.jcprintersdk.LabelPrinterDevice;
import com.melbebex.www.jcprintersdk.ShadowLabelPrinterSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * By the second SDK: a paired label printer found among the bonded devices, opened by its
 * address and sent a label bitmap with the print parameters, then asked for its state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowLabelPrinterSocket.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MalibYpSdkApiTest {

    private static final String ADDRESS = "DC:0D:30:12:34:56";

    /**
     * ISO-8859-1 maps each byte 0–255 to exactly one char, so String.indexOf returns the byte
     * offset of the sequence, or -1 when it is absent.
     */
    private static int indexOf(byte[] data, byte[] part) {
        String text = new String(data, StandardCharsets.ISO_8859_1);
        return text.indexOf(new String(part, StandardCharsets.ISO_8859_1));
    }

    @Test
    public void opensABondedPrinterAndPrintsALabel() throws Exception {
        Application application = ApplicationProvider.getApplicationContext();
        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(ADDRESS);
        shadowOf(device).setName("YP-01");
        BluetoothDevice other = ShadowBluetoothDevice.newInstance("DC:0D:30:AB:CD:EF");
        shadowOf(other).setName("Headset");
        // Two bonded devices with different names, so the name lookup below has one device to
        // reject and must return exactly one.
        shadowOf(adapter).setBondedDevices(new HashSet<>(java.util.Arrays.asList(device, other)));
        LabelPrinterDevice printer = new LabelPrinterDevice();
        // Installed before the connection is opened, so that the shadowed socket reaches this
        // instance and its received() holds what the SDK sent.
        LabelPrinterDevice.current = printer;

        final CountDownLatch connected = new CountDownLatch(1);
        // Synchronized because onPrinterState may be called on another thread than the test's.
        final List<MalibYpSdkApi.PrinterState> states = Collections.synchronizedList(new ArrayList<>());
        MalibYpSdkApi api = MalibYpSdkApi.getInstance(application);
        api.setCallBack(new YPCallback() {
            @Override
            public void onPrinterBTState(MalibYpSdkApi.BTState state, PrinterInfo printerInfo) {
            }

            @Override
            public void onPrinterConState(MalibYpSdkApi.PrinterConState state, PrinterInfo printerInfo) {
                if (state == MalibYpSdkApi.PrinterConState.Connected) {
                    connected.countDown();
                }
            }

            @Override
            public void onPrinterState(MalibYpSdkApi.PrinterState state) {
                states.add(state);
            }
        });
        api.startBTService();
        assertEquals(1, api.getBondPrintersByName("YP-01").size());

        api.openPrinterByAddress(ADDRESS);
        // The connection is reported through onPrinterConState, so the latch waits up to 10
        // seconds for Connected before the printer is used.
        assertTrue(connected.await(10, TimeUnit.SECONDS));
        assertTrue(api.isPrinterOpened());
        assertEquals("YP-01", api.getPrinterInfo().getName());

        PrinterParams params = new PrinterParams();
        // Density 8 is expected in the stream as ESC 'N' 8.
        params.chroma = 8;
        api.setPrintParams(params);
        Bitmap label = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(label);
        canvas.drawColor(Color.WHITE);
        Paint black = new Paint();
        black.setColor(Color.BLACK);
        canvas.drawRect(0, 0, 200, 300, black);
        // The 400x300 bitmap comes out as 320x240 dots, 8 dots per unit of the 40x30 size: its
        // black left 200 pixels become 160 dots, which is 20 bytes at 1 bit per dot.
        api.printBitmap(label, 40, 30, 0);

        byte[] sent = printer.received();
        // Density, then a raster of 40 bytes (320 dots) a row by 240 rows, then the feed to the next label.
        int chroma = indexOf(sent, new byte[]{0x1B, 'N', 8});
        // ESC/POS raster header GS v 0, mode 0, width 40 bytes and height 240 rows as low/high
        // byte pairs; pixel data starts 8 bytes past this offset.
        int raster = indexOf(sent, new byte[]{0x1D, 'v', '0', 0, 40, 0, (byte) 240, 0});
        int feed = indexOf(sent, new byte[]{0x1D, 0x0C});
        assertTrue(chroma >= 0);
        assertTrue(raster > chroma);
        assertTrue(feed > raster);
        // The left half of each row is black: 20 bytes of 0xFF, then 20 of 0x00.
        assertEquals((byte) 0xFF, sent[raster + 8]);
        assertEquals((byte) 0xFF, sent[raster + 8 + 19]);
        // Byte 20 is the first of the white half, so its bits are clear.
        assertEquals((byte) 0x00, sent[raster + 8 + 20]);
        assertTrue(states.contains(MalibYpSdkApi.PrinterState.Printing));

        // The simulated printer answers the status query GS 'r' 1 with 2, which the SDK reads as
        // an open cover.
        printer.answerRaw(new byte[]{0x1D, 'r', 1}, new byte[]{2});
        assertEquals(MalibYpSdkApi.PrinterState.CoverOpen, api.getPrinterState());

        // Once the printer is closed, the state query reports RunningError instead of the cover
        // state.
        api.closePrinter();
        assertEquals(MalibYpSdkApi.PrinterState.RunningError, api.getPrinterState());
    }
}
