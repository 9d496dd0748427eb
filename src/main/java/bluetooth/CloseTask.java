/*
 * Closes a detached GATT handle outside the state machine, then posts CloseResultTask to reset the
 * state and report the disconnection.
 */
package bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

public final class CloseTask implements Runnable {

    public final BluetoothPrinter printer;
    public       BluetoothGatt    gatt;
    public final BluetoothDevice  device;

    public CloseTask(BluetoothPrinter printer, BluetoothGatt gatt, BluetoothDevice device) {
        this.printer = printer;
        this.gatt = gatt;
        this.device = device;
    }

    @Override
    public final void run() {
        try {
            gatt.close();
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
        // Posted even when close throws, so the Disconnected report still follows.
        printer.post(new CloseResultTask(this));
    }

}
