/*
 * Applies a connectGatt result through post: a null handle drops back to 16777216 and reports
 * Disconnected; otherwise device and handle are stored under the printer's lock and packetSize is
 * reset to 20 bytes.
 */
package bluetooth;

import android.bluetooth.BluetoothGatt;

import app.printer.Printer;

public final class ConnectResultTask implements Runnable {

    public ConnectTask connectTask;
    public BluetoothGatt gatt;

    public ConnectResultTask(ConnectTask connectTask, BluetoothGatt gatt) {
        this.connectTask = connectTask;
        this.gatt = gatt;
    }

    @Override
    public final void run() {
        // 1.连接失败，回到断开状态
        if (gatt == null) {
            connectTask.printer.setState(16777216);
            connectTask.printer.onConnectionStateChanged(connectTask.device, Printer.ConnectionState.Disconnected);
            return;
        }
        // 2.记录有效的连接
        synchronized (connectTask.printer) {
            // Storing gatt here is what lets isCurrentGatt accept this connection's callbacks.
            connectTask.printer.device = connectTask.device;
            connectTask.printer.gatt = gatt;
            // 这是BLE的缺省值 !!!
            connectTask.printer.packetSize = 0x14;
        }
    }

}
