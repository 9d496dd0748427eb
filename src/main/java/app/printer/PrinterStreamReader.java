/*
 * Socket reader that forwards its three callbacks to the printer: end of stream to
 * handleSessionLost, a text command to handleSessionError, and each decoded packet to
 * handleSessionData. It passes itself in each call, so the printer can tell which reader reported.
 */
package app.printer;

import java.io.InputStream;

import bluetooth.PackageSocketReader;
import packet.Packet;

public final class PrinterStreamReader extends PackageSocketReader {
	
	public BluetoothPrinter printer;
	
	public PrinterStreamReader(BluetoothPrinter printer, InputStream is) {
		super(is);
		this.printer = printer;
	}
	
	@Override
	public final void onEnd() {
		printer.handleSessionLost(this);
	}
	
	@Override
	public final void onCommand(String cmd) {
		printer.handleSessionError(this, cmd);
	}
	
	@Override
	public final void onPackage(Packet pkg) {
		this.printer.handleSessionData(this, pkg);
	}
}/* class PrinterStreamReader */
