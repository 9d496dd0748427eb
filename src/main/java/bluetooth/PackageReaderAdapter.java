/*
 * Forwards both decoded events from PackageReader to the owning PackageSocketReader's onPackage
 * and onCommand.
 */
package bluetooth;

import packet.Packet;

public final class PackageReaderAdapter extends PackageReader {
	
	@Override
	public final void onCommand(String command) {
		owner.onCommand(command);		
	}

	@Override
	public final void onPackage(Packet pkg) {
		owner.onPackage(pkg);
	}

	public PackageSocketReader owner;
	
	public PackageReaderAdapter(PackageSocketReader owner) {
		super();
		this.owner = owner;
	}
}
