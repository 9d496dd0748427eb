/*
 * Worker that opens an RFCOMM socket to the printer's connected device and reports the socket to
 * the printer with event 0x800000. It reads the target address under the printer's waiter lock. It
 * retries the connect while this thread is still printer.workerThread, and hands the socket over
 * under the handler lock.
 */
package app.printer;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import bluetooth.BluetoothUtils;

import java.io.IOException;

public final class RfcommConnector implements Runnable {

	public BluetoothPrinter printer;
	
	public RfcommConnector(BluetoothPrinter printer) {
		this.printer = printer;
		
	}

	@Override
	public final void run() {
		BluetoothDevice device = null;
		String address;
		BluetoothSocket socket = null;
		// connectedDevice is read under the same lock used by other code that changes it, and only
		// its MAC address is kept for use outside the lock.
		synchronized(BluetoothPrinter.waiterOf(printer)) {
			address = this.printer.connectedDevice == null ? null : this.printer.connectedDevice.macAddress;
		}
		
		if (address != null) {			
			device = BluetoothUtils.getRemoteDeviceDefault(address);
		}/*else;*/
		if(device != null) {
			// The loop makes up to 10 attempts. It sleeps 10 ms before the first and 200 ms before
			// each later one, so at most 10 + 9 × 200 = 1810 ms is spent sleeping, plus the
			// connect time.
			for(int i = 0;i < 10;i++) {
				try {
					Thread.sleep((i == 0) ? 10 : 200);
				} catch (InterruptedException e) {}
				synchronized(BluetoothPrinter.lockOf(printer)) {
					// Once another thread has become the worker, this connect is abandoned without
					// trying again.
					if(printer.workerThread != Thread.currentThread()) {
						break;
					}/*else;*/
				}
				try {
					socket = device.createRfcommSocketToServiceRecord(BluetoothUtils.SPP_UUID);
					socket.connect();
					break;
				} catch (IOException e) { 
					// A socket whose connect failed is closed before the next attempt, so each
					// attempt starts with a new socket.
					if(socket != null) {
						BluetoothUtils.closeSocket(socket);
						socket = null;
					}
				}
			}/*for*/
		}/*else;*/
		
		synchronized(BluetoothPrinter.handlerOf(printer)) {
			// Only the current worker delivers its result, which may be null after all attempts
			// fail. A worker that has been replaced closes any socket it opened so it is not left
			// open.
			if(printer.workerThread == Thread.currentThread()) {
				printer.sendObj(0x800000, socket);
			}
			else if(socket != null) {
				BluetoothUtils.closeSocket(socket);
			}/*else;*/
		}/* synchronized */
	}/* run */

}/*class RfcommConnector */
