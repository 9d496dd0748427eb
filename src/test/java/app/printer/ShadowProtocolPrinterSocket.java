/*
 * Robolectric shadow for BluetoothSocket that joins each socket's streams to the
 * ProtocolPrinterDevice in current: the app's writes reach the device's frame parser, and its
 * reads block on the device's queued replies.
 */
package app.printer;

import android.bluetooth.BluetoothSocket;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * A Bluetooth socket whose far end is {@link ProtocolPrinterDevice#current}.
 */
@Implements(BluetoothSocket.class)
public class ShadowProtocolPrinterSocket extends ShadowBluetoothSocket {

    /**
     * Read once, when the shadow is made, so current must be set before the socket exists; a null
     * current fails on the next field.
     */
    private final ProtocolPrinterDevice printer = ProtocolPrinterDevice.current;
    private final InputStream input = printer.toApp();
    private final OutputStream output = printer.fromApp();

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
