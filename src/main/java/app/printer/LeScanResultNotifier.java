/*
 * Runnable posted by LeScanListener that reports one BLE scan result to the printer as an Info
 * progress state. It first signals the bond state machine when a dual-mode device is seen.
 */
package app.printer;

import bluetooth.BluetoothUtils;

public final class LeScanResultNotifier implements Runnable {

	public LeScanListener listener;
	public PrinterModel.PrinterAddress info;
	
	public LeScanResultNotifier(LeScanListener listener, PrinterModel.PrinterAddress info) {
		this.listener = listener;
		this.info = info;
	}
	
	@Override
	public final void run() {
		if(this.listener.printer.leScanCallback != null) {
			// Both of the two lowest bits of discoveryMode must be set: mode 3 or 7 passes, 1 or 2
			// does not. The shown name must also map to a DUAL device kind before event 0x40000000
			// goes to bondFsm.
			if((this.listener.printer.discoveryMode & 3) == 3
				&& BluetoothUtils.getDeviceKindForName(info.shownName) == Printer.ConnectionType.DUAL) {
				listener.printer.bondFsm.stateEventDefault(0x40000000);
			}/*else;*/
			listener.printer.onNotify(Printer.ProgressState.Info, this.info);
			listener.printer.onPrintState(Printer.ProgressState.Info, this.info);
		}
	}
	
}/*class LeScanResultNotifier */
