/*
 * Turns found-device and name-changed broadcasts into PrinterModel.PrinterAddress results while
 * the printer has a discoveryReceiver set. It hands each result to a DeviceInfoNotifier through
 * printer.post instead of notifying directly.
 */
package app.printer;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class DeviceFoundReceiver extends BroadcastReceiver {

	public final BluetoothPrinter printer;
	
	public DeviceFoundReceiver(BluetoothPrinter printer) {
		this.printer = printer;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		// Broadcasts that arrive after printer.discoveryReceiver has been cleared are ignored.
		if(this.printer.discoveryReceiver != null) {
			String actionName = intent.getAction();
			if(BluetoothDevice.ACTION_FOUND.equalsIgnoreCase(actionName)
				|| BluetoothDevice.ACTION_NAME_CHANGED.equalsIgnoreCase(actionName)) {
				// The device and its signal strength from the intent are converted by
				// toDeviceInfo; a null result means the device is skipped.
				PrinterModel.PrinterAddress info = BluetoothPrinter.toDeviceInfo(
						(BluetoothDevice)intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
						, BluetoothPrinter.getRssi(intent));
				if (info != null) {
					this.printer.post(new DeviceInfoNotifier(this, info));
				}/*else;*/				
			}/*else;*/
		}/*else;*/
	}/* public void onReceive */

}/*class DeviceFoundReceiver*/
