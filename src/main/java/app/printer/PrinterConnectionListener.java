/*
 * Adapts the bluetooth-package printer callbacks to the app.printer.BluetoothPrinter that owns
 * this listener. Status packets are forwarded to dispatchPrinterMessage. Write completion and
 * connect or disconnect become mainFsm events. Errors trigger a static reset, and state-message
 * removal produces an Info notification. Each callback acts only while this object is still
 * printer.session, so callbacks from a replaced session are ignored.
 */
package app.printer;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import bluetooth.BluetoothPrinter;
import bluetooth.BluetoothUtils;
import packet.Packet;

public final class PrinterConnectionListener extends BluetoothPrinter {

	/**
	 * Both classes are named BluetoothPrinter, and the import takes the simple name for the
	 * superclass, so the owning printer must be written fully qualified.
	 */
	public app.printer.BluetoothPrinter printer;

	public PrinterConnectionListener(app.printer.BluetoothPrinter printer, Context context) {
		super(context);
		this.printer = printer;
	}

	@Override
	public final void onPrinterStatus(Packet pkg) {
		if(this == printer.session) {
			printer.dispatchPrinterMessage(pkg);
		}/*else;*/
	}

	@Override
	public final void onWriteFinished(boolean success) {
		if(this == printer.session) {
			// The write result is passed as the second argument: 1 for success, 0 for failure.
			printer.mainFsm.handleStateEvent(0xA00000
					, success ? 1 : 0, null);
		}/*else;*/
	}

	@Override
	public final void onError(String cmd) {
		if(this == printer.session) {
			app.printer.BluetoothPrinter.reset();
		}/*else;*/
	}

	@Override
	public final void onConnectionStateChanged(BluetoothDevice device, Printer.ConnectionState state) {
		if(this == printer.session) {
			switch(state) {
			case Disconnected:
				// The device is resolved to the printer's own record by MAC address before the
				// event is raised; states other than Connected and Disconnected are ignored.
				printer.mainFsm.handleStateEvent(0x900000
						, 0, printer.findDevice(BluetoothUtils.getAddress(device)));
				break;
			case Connected:
				printer.mainFsm.handleStateEvent(0x800000
						, 0, printer.findDevice(BluetoothUtils.getAddress(device)));
				break;
			default:
				break;
			}
		}/*else;*/
	}

	@Override
	public final void removeStateMessages(int state) {
		if(this == printer.session) {
			// The result is built for this listener's own device, not one passed in, and a null
			// result sends no notification.
			PrinterModel.PrinterAddress info = printer.createDeviceResultByAddress(BluetoothUtils.getAddress(this.device), state);
			if(info != null) {
				printer.onNotify(Printer.ProgressState.Info, info);
			}/*else;*/
		}/*else;*/
	}

}/* class PrinterConnectionListener */
