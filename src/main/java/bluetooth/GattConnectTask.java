/*
 * Applies a GATT connection result only if that GATT is still the printer's current one. A
 * successful status reports value as state event 1 and keeps the link unless value is 0. A failed
 * status, or success with value 0, disconnects.
 */
package bluetooth;

import android.bluetooth.BluetoothGatt;

public final class GattConnectTask implements Runnable {
	
	@Override
	public final void run() {
		if (owner.printer.isCurrentGatt(gatt)) {
			if (status == BluetoothGatt.GATT_SUCCESS) {
				owner.printer.stateEvent(1, value);
				if (value != 0) return;
			}
			owner.printer.disconnect();
		}
	}

	public BluetoothGatt gatt;
	public BluetoothPrinter.GattCallback owner;
	public int status, value;

	public GattConnectTask(BluetoothPrinter.GattCallback owner, BluetoothGatt gatt, int status, int value) {
		this.owner = owner;
		this.gatt = gatt;
		this.status = status;
		this.value = value;
	}
}
