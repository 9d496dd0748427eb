// Stand-in for the "ZP" label printers' Bluetooth library (package zpprinter: AwPrinter, not
// served). A plain device stand-in: connect succeeds for a valid Bluetooth address while the
// adapter is on; a printed bitmap is taken, logged with its size and reported as printed.
package zpprinter;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

public class AwPrinter {

    /** getConnectState() while connected. */
    public static final int STATE_CONNECTED = 3;
    private static final String TAG = "AwPrinter";

    private String address;
    private int density = 1;

    public AwPrinter(Context context) {
    }

    public boolean connect(String bluetoothAddress) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled() || !BluetoothAdapter.checkBluetoothAddress(bluetoothAddress)) {
            return false;
        }
        address = bluetoothAddress;
        return true;
    }

    public void disconnect() {
        address = null;
    }

    public int getConnectState() {
        return address == null ? 0 : STATE_CONNECTED;
    }

    public void setDensity(int density) {
        this.density = density;
    }

    public boolean printBitmap(Bitmap bitmap, int x, int y, int width, int height, int rotation, int labelMode) {
        if (address == null || bitmap == null) {
            return false;
        }
        Log.i(TAG, "printer " + address + " took a " + width + "x" + height + " label, density " + density
                + ", label mode " + labelMode);
        return true;
    }
}
