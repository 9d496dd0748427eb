/*
 * Reports a write result value to the printer as state event 257 when the carried GATT is still
 * current, dropping results from a replaced connection.
 */
package bluetooth;

import android.bluetooth.BluetoothGatt;

public final class GattWriteResultTask implements Runnable {
	
	@Override
	public final void run() {
		if (owner.printer.isCurrentGatt(gatt)) {
			owner.printer.stateEvent(257, value);
		}
	}

	public BluetoothGatt gatt;
	public BluetoothPrinter.GattCallback owner;
	public int value;

	public GattWriteResultTask(BluetoothPrinter.GattCallback owner, BluetoothGatt gatt, int value) {
		super();
		this.owner = owner;
		this.gatt = gatt;
		this.value = value;
	}
}
