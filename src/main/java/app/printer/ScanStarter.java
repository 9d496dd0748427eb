/*
 * Runnable whose run only calls printer.scheduleReleaseWakeLock(true).
 */
package app.printer;

public final class ScanStarter implements Runnable {

	public BluetoothPrinter printer;
	
	public ScanStarter(BluetoothPrinter printer) {
		this.printer = printer;
	}
	
	@Override
	public final void run() {
		this.printer.scheduleReleaseWakeLock(true);
	}

}/*class ScanStarter*/
