package bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

public final class ConnectTask implements Runnable {

    public final BluetoothPrinter printer;
    public final BluetoothDevice  device;

    public ConnectTask(BluetoothPrinter printer, BluetoothDevice device) {
        this.printer = printer;
        this.device = device;
    }

    @Override
    public final void run() {
        // autoConnect is false, so this is a direct connection attempt. The GATT handle, possibly
        // null, is passed back through post and stored only there.
        BluetoothGatt gatt = device.connectGatt(printer.context, false, printer.new GattCallback());
        printer.post(new ConnectResultTask(this, gatt));
    }

}
