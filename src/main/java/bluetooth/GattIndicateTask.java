/*
 * Passes an indication value to the printer as state event 3 when the carried GATT is still
 * current; otherwise it does nothing.
 */
package bluetooth;

import android.bluetooth.BluetoothGatt;

public final class GattIndicateTask implements Runnable {
	
	@Override
	public final void run() {
		if (owner.printer.isCurrentGatt(gatt)) {
			owner.printer.stateEvent(3, value);
		}
	}

	public BluetoothGatt gatt;
	public BluetoothPrinter.GattCallback owner;
	public int value;

	public GattIndicateTask(BluetoothPrinter.GattCallback owner, BluetoothGatt gatt, int value) {
		super();
		this.owner = owner;
		this.gatt = gatt;
		this.value = value;
	}
}
