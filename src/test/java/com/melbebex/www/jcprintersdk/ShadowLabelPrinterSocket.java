package com.melbebex.www.jcprintersdk;

import android.bluetooth.BluetoothSocket;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * A Bluetooth socket whose far end is {@link LabelPrinterDevice#current}: what the app writes goes
 * to the printer, what the app reads is the printer's replies.
 */
@Implements(BluetoothSocket.class)
public class ShadowLabelPrinterSocket extends ShadowBluetoothSocket {

    private final LabelPrinterDevice printer = LabelPrinterDevice.current;
    private final InputStream input = printer.toSdk();
    private final OutputStream output = printer.fromSdk();

    @Implementation
    @Override
    protected InputStream getInputStream() {
        return input;
    }

    @Implementation
    @Override
    protected OutputStream getOutputStream() {
        return output;
    }
}
