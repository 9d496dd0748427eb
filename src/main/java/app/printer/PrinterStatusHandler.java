/*
 * Bond state machine whose state handling is delegated to printer.handleBondFsmEvent. It calls
 * BluetoothPrinter.getDefaultStatus before processing each event.
 */
package app.printer;

import app.util.StateMachine;

public final class PrinterStatusHandler extends StateMachine {

	public BluetoothPrinter printer;
	public PrinterStatusHandler(BluetoothPrinter printer, String name) {
		super(name);
		this.printer = printer;
	}	
	
	@Override
	public final int onStateEvent(int state, int event, int connManId, Object info) {
		return this.printer.handleBondFsmEvent(state, event, connManId, info);
	}
	
	@Override
	public final int handleStateEvent(int event, int connManId, Object info) {
		// The return value is discarded; only the call's effect matters, and it happens before the
		// inherited event handling runs.
		BluetoothPrinter.getDefaultStatus();
		return super.handleStateEvent(event, connManId, info);
	}

}/*class PrinterStatusHandler*/
