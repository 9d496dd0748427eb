/*
 * Feeds each byte read by SocketReader's thread into a PackageReader, so the bytes come back as
 * onPackage and onCommand calls.
 */
package bluetooth;

import java.io.InputStream;

import packet.Packet;

public abstract class PackageSocketReader extends SocketReader {
	
	//触发读取到数据包事件
	public abstract void onPackage(Packet pkg);
	
	//触发读取到命令事件
	public abstract void onCommand(String command);
	
	public PackageSocketReader(InputStream stream) {
		super(stream);
	}
	
	public final void setParser(PackageReader.PackageParser parser) {
		reader.setParser(parser);
	}
	
	@Override
	public final void onByte(byte data) {
		obtainReader().onByte(data);
	}

	public PackageReader reader = obtainReader();

	/**
	 * The superclass constructor starts the reading thread before the reader field's initializer
	 * runs, so onByte may need a reader first; the synchronized lazy creation lets both paths
	 * obtain the same instance.
	 */
	private synchronized PackageReader obtainReader() {
		if (reader == null) {
			reader = new PackageReaderAdapter(this);
		}
		return reader;
	}
	
}
