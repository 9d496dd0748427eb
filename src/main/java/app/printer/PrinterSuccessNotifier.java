/*
 * Runnable that drives bondFsm through transition 0x1000000 with argument 1 and the Success
 * progress state.
 */
package app.printer;

public final class PrinterSuccessNotifier implements Runnable {

	public BluetoothPrinter printer;
	
	public PrinterSuccessNotifier(BluetoothPrinter printer) {
		this.printer = printer;
	}
	
	@Override
	public final void run() {
		this.printer.bondFsm.performTransition(0x1000000, 1, Printer.ProgressState.Success);
	}

}/* class PrinterSuccessNotifier */
