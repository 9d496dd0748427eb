package com.melbebex.www.jcprintersdk.printer.b21spp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;

import androidx.test.core.app.ApplicationProvider;

import com.melbebex.www.jcprintersdk.Constant;
import com.melbebex.www.jcprintersdk.LabelPrinterDevice;
import com.melbebex.www.jcprintersdk.ShadowLabelPrinterSocket;
import com.melbebex.www.jcprintersdk.callback.Callback;
import com.melbebex.www.jcprintersdk.factory.connecttype.BluetoothDeviceAttributes;
import com.melbebex.www.jcprintersdk.printer.d11.D11PrinterInfoSetter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Putting the printer on a Wi-Fi network, and the rules of the printer settings: values clamped to the model's range, values the model does
 * not take refused without a frame, and the printer's refusal, "not supported" and "busy" replies
 * turned into -1, -2 and -3.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowLabelPrinterSocket.class)
public class B21PrinterInfoSetterTest {

    private BluetoothDeviceAttributes connection;
    private LabelPrinterDevice printer;
    private OutputStream out;
    private InputStream in;
    private final B21PrinterInfoSetter setter = new B21PrinterInfoSetter();
    private final Callback callback = new Callback() {
        @Override
        public void onConnectSuccess(String address, int connectType) {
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

    @Before
    public void connect() {
        Application application = ApplicationProvider.getApplicationContext();
        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        printer = new LabelPrinterDevice();
        LabelPrinterDevice.current = printer;
        connection = new BluetoothDeviceAttributes("00:15:83:0A:9A:BC");
        assertTrue(connection.createSocket());
        out = connection.getOutputStream();
        in = connection.getInputStream();
    }

    @After
    public void close() {
        connection.closeSocket();
    }

    @Test
    public void valuesOutsideTheRangeAreClampedOrRefused() {
        assertEquals(0, setter.setPrinterDensity("", 9, out, in, callback));
        assertEquals(Integer.valueOf(5), printer.setting(0x41));
        assertEquals(0, setter.setPrinterAutoShutDownTime("", -1, out, in, callback));
        assertEquals(Integer.valueOf(1), printer.setting(0x47));
        // Paper type 4 and settings the B21 lacks never reach the printer.
        assertEquals(-2, setter.setLabelType(4, "", out, in, callback));
        assertEquals(-2, setter.setPrinterSpeed("", 2, out, in, callback));
        assertEquals(-2, setter.setPrinterLanguage("", 1, out, in, callback));
        assertEquals(2, printer.frames().size());
        // A model with a speed setting sends it.
        assertEquals(0, new D11PrinterInfoSetter().setPrinterSpeed("", 3, out, in, callback));
        assertEquals(Integer.valueOf(3), printer.setting(0x42));
    }

    /** A Wi-Fi B21 told the network over Bluetooth joins it and reports its address. */
    @Test
    public void putsThePrinterOnTheWiFiNetwork() {
        assertEquals(0, setter.setBluetoothDistributionNetwork("School-Office", "pa55word", "1.30", out, in, callback));
        assertEquals("School-Office", printer.wifiName());
        assertEquals("pa55word", printer.wifiPassword());
        assertEquals(0, printer.badFrames());
        // Firmware before 1.27 cannot join a network: nothing is sent.
        int frames = printer.frames().size();
        assertEquals(-2, setter.setBluetoothDistributionNetwork("School-Office", "pa55word", "1.20", out, in, callback));
        assertEquals(frames, printer.frames().size());
    }

    @Test
    public void printerRepliesDecideTheResult() {
        printer.answer(0x21, Constant.SET_PRINT_DENSITY_REFUSE);
        assertEquals(-1, setter.setPrinterDensity("", 3, out, in, callback));
        printer.answer(0x23, Constant.PRINTER_NOT_SUPPORTED);
        assertEquals(-2, setter.setLabelType(2, "", out, in, callback));
        printer.answer(0x27, Constant.PRINTER_IS_BUSY);
        assertEquals(-3, setter.setPrinterAutoShutDownTime("", 2, out, in, callback));
        assertEquals(0, setter.setLabelType(2, "", out, in, callback));
        assertEquals(Integer.valueOf(2), printer.setting(0x43));
    }
}
