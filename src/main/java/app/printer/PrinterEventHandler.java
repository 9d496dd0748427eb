/*
 * Main state machine whose state handling is delegated to printer.dispatchFsmEvent. Every event it
 * receives is mirrored to the bond state machine first.
 */
package app.printer;

import app.util.StateMachine;

public final class PrinterEventHandler extends StateMachine {

	public BluetoothPrinter printer;
	public PrinterEventHandler(BluetoothPrinter printer, String name) {
		super(name);
		this.printer = printer;
	}
	
	@Override
	public final int onStateEvent(int state, int event, int connManId, Object info) {
		return printer.dispatchFsmEvent(state, event, connManId, info);
	}
	
	@Override
	public final int handleStateEvent(int event, int connManId, Object info) {
		// The bond machine sees the event before this machine processes it; reversing the two
		// calls would change which machine reacts first.
		this.printer.dispatchToBondFsm(event, connManId, info);
		return super.handleStateEvent(event, connManId, info);
	}

}/*class PrinterEventHandler*/
