/*
 * Receives BLE scan results, converts each device and rssi with toDeviceInfo, and posts a
 * LeScanResultNotifier to the printer. The scan record bytes are not used.
 */
package app.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

public final class LeScanListener implements BluetoothAdapter.LeScanCallback {

	public final BluetoothPrinter printer;
	
	public LeScanListener(BluetoothPrinter printer) {
		this.printer = printer;
	}
	
	@Override
	public final void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
		// Callbacks that arrive after printer.leScanCallback has been cleared are ignored, as are
		// devices for which toDeviceInfo returns null.
		if(this.printer.leScanCallback != null) {
			PrinterModel.PrinterAddress info = BluetoothPrinter.toDeviceInfo(device, rssi);
			if(info != null) {
				this.printer.post(new LeScanResultNotifier(this, info));
			}/*else;*/
		}
	}

}/*class LeScanListener*/
