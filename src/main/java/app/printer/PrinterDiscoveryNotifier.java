/*
 * Runnable that resolves a display name for the NFC-supplied printer address and passes it, along
 * with the original NFC info, to printer.onPrinterDiscovery.
 */
package app.printer;

public final class PrinterDiscoveryNotifier implements Runnable {

	public BluetoothPrinter printer;
	public Printer.PrinterNfcInfo info;
	
	public PrinterDiscoveryNotifier(BluetoothPrinter printer, Printer.PrinterNfcInfo info) {
		this.printer = printer;
		this.info = info;
	}
	
	@Override
	public final void run() {
		this.printer.onPrinterDiscovery(BluetoothPrinter.resolveName(info.toPrinterAddress(), true), info);
	}

}/* class PrinterDiscoveryNotifier */
