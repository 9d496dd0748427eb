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
import com.melbebex.www.jcprintersdk.callback.UpDateDeviceSoftWareCallback;
import com.melbebex.www.jcprintersdk.data.DataGenerator;
import com.melbebex.www.jcprintersdk.factory.connecttype.BluetoothDeviceAttributes;
import com.melbebex.www.jcprintersdk.printer.d11.D11PrinterInfoSetter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Putting the printer on a Wi-Fi network, and the rules of the printer settings: values clamped to the model's range, values the model does
 * not take refused without a frame, and the printer's refusal, "not supported" and "busy" replies
 * turned into -1, -2 and -3; a firmware upgrade carried through to its finish command.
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

    /**
     * A 100-byte firmware goes over in one package: the printer asks for the CRC, for package 0,
     * then (package 1, past the end) for the finish command, whose empty-data CRC is 00 00 00 00.
     */
    @Test
    public void firmwareUpgradeEndsWithTheFinishCommandAndSucceeds() throws Exception {
        byte[] firmware = new byte[100];
        for (int i = 0; i < firmware.length; i++) {
            firmware[i] = (byte) (i % 50 + 1);
        }
        ByteArrayOutputStream accept = new ByteArrayOutputStream();
        accept.write(DataGenerator.generateUpdateFirmwareInstructionCheck(0));
        accept.write(new byte[12]);
        accept.write(DataGenerator.generateCyclicRedundancyCheck(Constant.REQUEST_CRC));
        printer.answer(0xF5, accept.toByteArray());
        // The SDK drains what waits right after it sends the CRC (a printer answers later than
        // that), so the request for package 0 follows 11 bytes it throws away.
        ByteArrayOutputStream firstRequest = new ByteArrayOutputStream();
        firstRequest.write(new byte[11]);
        firstRequest.write(DataGenerator.generateCyclicRedundancyCheck(new byte[]{0x55, 0x55, (byte) 0x9A, 0, 0, 0, 0}));
        printer.answer(0x91, firstRequest.toByteArray());
        printer.answer(0x9B, DataGenerator.generateCyclicRedundancyCheck(new byte[]{0x55, 0x55, (byte) 0x9A, 0, 1, 0, 0}));
        printer.answer(0x9C, DataGenerator.generateCyclicRedundancyCheck(Constant.UPDATE_DATA_SEND_COMPLETE_SUCCESS_CRC));
        CountDownLatch done = new CountDownLatch(1);
        AtomicInteger result = new AtomicInteger(-1);
        setter.setUpdateFirmwareRequest("12", "", firmware, DataGenerator.generateCyclicRedundancyCheckValue(firmware), out, in,
                new UpDateDeviceSoftWareCallback() {
                    @Override
                    public void onUpgradeProgress(String progress) {
                    }

                    @Override
                    public void onUpgradeSuccess() {
                        result.set(0);
                        done.countDown();
                    }

                    @Override
                    public void onUpdateAbnormal(int errorCode) {
                        result.set(errorCode);
                        done.countDown();
                    }
                });
        assertTrue(done.await(20, TimeUnit.SECONDS));
        assertEquals(0, result.get());
        assertEquals(1, printer.count(0x9B));
        assertEquals(1, printer.count(0x9C));
        assertEquals(1, printer.count(0x9D));
    }
}
