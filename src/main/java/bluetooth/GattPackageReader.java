/*
 * PackageReader for the GATT link: decoded text commands go to the printer's onError and status
 * packets to onPrinterStatus.
 */
package bluetooth;

import packet.Packet;

public final class GattPackageReader extends PackageReader {
	
	public BluetoothPrinter manager;
	
	public GattPackageReader(BluetoothPrinter manager) {
		this.manager = manager;
	}

	@Override
	public final void onCommand(String command) {
		manager.onError(command);
	}

	@Override
	public final void onPackage(Packet packet) {
		manager.onPrinterStatus(packet);
	}

}
