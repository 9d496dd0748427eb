/*
 * Android Handler that reacts only to message code 2, sending the printer event 0x30000000.
 */
package app.printer;

import android.os.Handler;
import android.os.Message;

public final class PrinterMessageHandler extends Handler {

	public BluetoothPrinter printer;
	
	public PrinterMessageHandler(BluetoothPrinter printer) {
		super();
		this.printer = printer;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		// Messages with any other what value are ignored.
		if(msg.what == 2) {
			this.printer.sendWhatOnly(0x30000000);
		}/*else;*/
	}

}/*class PrinterMessageHandler*/
