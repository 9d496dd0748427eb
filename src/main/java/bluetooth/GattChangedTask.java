/*
 * Forwards a GATT callback's status and value to the printer as state event 5, but only while that
 * GATT object is still the printer's current one, so events from a replaced connection are
 * dropped.
 */
package bluetooth;

import android.bluetooth.BluetoothGatt;

public final class GattChangedTask implements Runnable {
	
	@Override
	public final void run() {
		if (owner.printer.isCurrentGatt(gatt)) {
			owner.printer.handleStateEvent(5, status, value);
		}
	}

	public BluetoothGatt gatt;
	public BluetoothPrinter.GattCallback owner;
	public int status, value;

	public GattChangedTask(BluetoothPrinter.GattCallback owner, BluetoothGatt gatt, int status, int value) {
		super();
		this.owner = owner;
		this.gatt = gatt;
		this.status = status;
		this.value = value;
	}
}
