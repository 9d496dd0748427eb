// Stand-in for the label printer maker's TSPL SDK (package printer: PrinterHelper, a vendor jar that
// is not served). A plain device stand-in that does the SDK's real work on the platform: PortOpen
// connects the Bluetooth SPP socket of the printer at the given address, each call writes its TSPL
// command line to it (text in GBK), getPrinterStatus asks the printer for its status byte, and
// PortClose closes the socket.
package printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.UUID;

public class PrinterHelper {

    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static final Charset GBK = Charset.forName("GBK");
    private static final int STATUS_TIMEOUT_MS = 2000;

    private static BluetoothSocket socket;
    private static OutputStream outputStream;
    private static InputStream inputStream;

    private PrinterHelper() {
    }

    /**
     * Opens the port named "Bluetooth,AA:BB:CC:DD:EE:FF". 0 when connected, -1 for a bad name or
     * no Bluetooth, -2 when the printer does not answer the connection.
     */
    public static synchronized int PortOpen(String portSetting) {
        PortClose();
        if (portSetting == null || !portSetting.startsWith("Bluetooth,")) {
            return -1;
        }
        String address = portSetting.substring("Bluetooth,".length()).trim();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled() || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return -1;
        }
        try {
            BluetoothDevice device = adapter.getRemoteDevice(address);
            adapter.cancelDiscovery();
            BluetoothSocket newSocket = device.createRfcommSocketToServiceRecord(SPP_UUID);
            newSocket.connect();
            socket = newSocket;
            outputStream = newSocket.getOutputStream();
            inputStream = newSocket.getInputStream();
            return 0;
        } catch (IOException e) {
            PortClose();
            return -2;
        }
    }

    public static synchronized boolean PortClose() {
        BluetoothSocket old = socket;
        socket = null;
        outputStream = null;
        inputStream = null;
        if (old != null) {
            try {
                old.close();
            } catch (IOException e) {
                return false;
            }
        }
        return true;
    }

    /**
     * Status query (ESC ! ?). 0 ready, 1 cover open, 2 out of paper, 3 head too hot, 4 printing;
     * -1 not connected, -2 no answer in time.
     */
    public static synchronized int getPrinterStatus() {
        if (outputStream == null) {
            return -1;
        }
        try {
            while (inputStream.available() > 0) {
                inputStream.read();
            }
            outputStream.write(new byte[]{0x1B, '!', '?'});
            outputStream.flush();
            long deadline = System.currentTimeMillis() + STATUS_TIMEOUT_MS;
            while (inputStream.available() == 0) {
                if (System.currentTimeMillis() > deadline) {
                    return -2;
                }
                Thread.sleep(10);
            }
            int status = inputStream.read();
            if (status == 0) {
                return 0;
            }
            if ((status & 0x01) != 0) {
                return 1;
            }
            if ((status & 0x04) != 0) {
                return 2;
            }
            if ((status & 0x40) != 0) {
                return 3;
            }
            return 4;
        } catch (IOException e) {
            return -1;
        } catch (InterruptedException e) {
            return -2;
        }
    }

    /** Label size in millimetres: SIZE w mm,h mm. */
    public static int printAreaSize(String width, String height) {
        return command("SIZE " + width + " mm," + height + " mm");
    }

    /** Clears the image buffer: CLS. */
    public static int CLS() {
        return command("CLS");
    }

    /** TEXT x,y,"font",rotation,multiplier,multiplier,"text". */
    public static int printText(String x, String y, String font, String rotation, int multiplier, String text) {
        return command("TEXT " + x + "," + y + ",\"" + font + "\"," + rotation + "," + multiplier + "," + multiplier
                + ",\"" + quote(text) + "\"");
    }

    /** QRCODE x,y,error level,cell width,mode,rotation,"data". */
    public static int printQRcode(String x, String y, String errorLevel, String cellWidth, String mode, String rotation,
                                  String data) {
        return command("QRCODE " + x + "," + y + "," + errorLevel + "," + cellWidth + "," + mode + "," + rotation
                + ",\"" + quote(data) + "\"");
    }

    /** BARCODE x,y,"type",height,human readable,rotation,narrow,wide,"code". */
    public static int printBarcode(String x, String y, String type, String height, String readable, String rotation,
                                   String narrow, String wide, String code) {
        return command("BARCODE " + x + "," + y + ",\"" + type + "\"," + height + "," + readable + "," + rotation + ","
                + narrow + "," + wide + ",\"" + quote(code) + "\"");
    }

    /** Prints the buffer: PRINT sets,copies. */
    public static int Print(String sets, String copies) {
        return command("PRINT " + sets + "," + copies);
    }

    private static String quote(String text) {
        return text == null ? "" : text.replace("\"", "\\[\"]");
    }

    /** One TSPL line; 0 when written, -1 when the port is not open or the write fails. */
    private static synchronized int command(String line) {
        if (outputStream == null) {
            return -1;
        }
        try {
            outputStream.write((line + "\r\n").getBytes(GBK));
            outputStream.flush();
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }
}
