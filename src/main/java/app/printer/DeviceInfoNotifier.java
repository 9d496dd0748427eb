/*
 * Runnable posted by DeviceFoundReceiver that passes one found device to the printer's onNotify
 * and onPrintState as an Info progress state.
 */
package app.printer;

public final class DeviceInfoNotifier implements Runnable {

	public DeviceFoundReceiver receiver;
	public PrinterModel.PrinterAddress info;
	
	public DeviceInfoNotifier(DeviceFoundReceiver receiver
			, PrinterModel.PrinterAddress info) {
		this.receiver = receiver;
		this.info = info;
	}
	
	@Override
	public final void run() {
		// This is checked again at run time, so a result posted before discoveryReceiver was
		// cleared is dropped.
		if(this.receiver.printer.discoveryReceiver != null) {
			// Only a BLE result sets the static busy flag, and only when it is not set already.
			if(!BluetoothPrinter.busy && info.addressType == Printer.ConnectionType.BLE) {
				BluetoothPrinter.busy = true;
			}/*else;*/
			this.receiver.printer.onNotify(Printer.ProgressState.Info, info);
			this.receiver.printer.onPrintState(Printer.ProgressState.Info, info);
		}
	}
	
}/*class DeviceInfoNotifier */
