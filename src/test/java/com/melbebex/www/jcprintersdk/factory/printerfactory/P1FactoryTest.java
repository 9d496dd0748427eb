/*
 * Runs P1Factory's setter and getter against an in-memory printer that sits behind the shadowed
 * Bluetooth socket. The test sets density, label type and language, then reads density and label
 * type back through the getter, and it reads the language from the printer's own record. Each call
 * writes a frame to the socket's output and reads the reply from its input, so the calls run one
 * after another on the same connection.
 */
package com.melbebex.www.jcprintersdk.factory.printerfactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;

import androidx.test.core.app.ApplicationProvider;

import com.melbebex.www.jcprintersdk.LabelPrinterDevice;
import com.melbebex.www.jcprintersdk.ShadowLabelPrinterSocket;
import com.melbebex.www.jcprintersdk.callback.Callback;
import com.melbebex.www.jcprintersdk.factory.AbstractFactory;
import com.melbebex.www.jcprintersdk.factory.connecttype.BluetoothDeviceAttributes;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoGetter;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoSetter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Connect to a label printer over Bluetooth and configure it (density, paper type,
 * language) through its model's factory, reading the settings back from the printer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowLabelPrinterSocket.class)
public class P1FactoryTest {

    /**
     * Assigned only once the test has started, hence the null check in close.
     */
    private BluetoothDeviceAttributes connection;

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

    @After
    public void close() {
        // Closing in @After frees the socket even when an assertion fails partway.
        if (connection != null) {
            connection.closeSocket();
        }
    }

    @Test
    public void connectsAndConfiguresThePrinter() {
        Application application = ApplicationProvider.getApplicationContext();
        // Without these permissions and an enabled adapter, isEnabled and createSocket would not
        // return true.
        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        LabelPrinterDevice printer = new LabelPrinterDevice();
        // Must be set before createSocket, because the shadow socket reads
        // LabelPrinterDevice.current when it is built and keeps that printer's streams.
        LabelPrinterDevice.current = printer;
        connection = new BluetoothDeviceAttributes("00:15:83:0A:56:78");
        assertTrue(connection.isEnabled(application));
        assertTrue(connection.createSocket());

        AbstractFactory factory = new P1Factory();
        PrinterInfoSetter setter = factory.getPrinterSetter();
        PrinterInfoGetter getter = factory.getPrinterGetter();
        // 0 is the success result of each setter: density 4, label type 6 and language 2.
        assertEquals(0, setter.setPrinterDensity("", 4, connection.getOutputStream(), connection.getInputStream(), callback));
        assertEquals(0, setter.setLabelType(6, "", connection.getOutputStream(), connection.getInputStream(), callback));
        assertEquals(0, setter.setPrinterLanguage("", 2, connection.getOutputStream(), connection.getInputStream(), callback));

        // The values read back match those that were set, so the set frames reached the printer.
        assertEquals(4, getter.getPrinterDensity(connection.getOutputStream(), connection.getInputStream(), callback));
        assertEquals(6, getter.getLabelType(connection.getOutputStream(), connection.getInputStream(), callback));
        // The language is checked on the printer side under command 0x46, because no getter is
        // used for it.
        assertEquals(Integer.valueOf(2), printer.setting(0x46));
        // The printer counted no malformed frame from the SDK.
        assertEquals(0, printer.badFrames());
    }
}
