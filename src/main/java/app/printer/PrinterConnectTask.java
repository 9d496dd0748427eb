/*
 * Runnable that applies the PIN from printer.bondRequest to the stored device through
 * BluetoothUtils.setPin.
 */
package app.printer;

import android.bluetooth.BluetoothDevice;
import bluetooth.BluetoothUtils;

public final class PrinterConnectTask implements Runnable {

	public BluetoothPrinter printer;
	public BluetoothDevice device;
	
	public PrinterConnectTask(BluetoothPrinter printer, BluetoothDevice device) {
		this.printer = printer;
		this.device = device;
	}
	
	@Override
	public final void run() {
		// The PIN is read when run executes, not when the task is built.
		BluetoothUtils.setPin(device, this.printer.bondRequest.pin);
	}

}/*class PrinterConnectTask*/
