/*
 * Hands a data byte array to the printer's handleStateEvent with code 258 and status 0, but only
 * if the carried GATT is still the printer's current one.
 */
package bluetooth;

import android.bluetooth.BluetoothGatt;

public final class GattWriteDataTask implements Runnable {
	
	@Override
	public final void run() {
		if (owner.printer.isCurrentGatt(gatt)) {
			owner.printer.handleStateEvent(258, 0, data);
		}
	}

	public BluetoothGatt gatt;
	public BluetoothPrinter.GattCallback owner;
	public byte[] data;

	public GattWriteDataTask(BluetoothPrinter.GattCallback owner, BluetoothGatt gatt, byte[] data) {
		super();
		this.owner = owner;
		this.gatt = gatt;
		this.data = data;
	}
}
