/*
 * Reads single bytes until end of stream or an IOException, passing each to the owner's onByte,
 * then calls onEnd in either case.
 */
package bluetooth;

import java.io.IOException;

public final class SocketReaderThread extends Thread {

	@Override
	public final void run() {
		try {
			int data;
			while((data = owner.stream.read()) >= 0)
				owner.onByte((byte)data);
			SocketReader.log.info("read() return -1.");
		}catch(IOException ex) {
			SocketReader.log.info("read() exception!");
		}
		owner.onEnd();	//结束通知
	}
	
	public SocketReader owner;
	
	public SocketReaderThread(SocketReader owner) {
		this.owner = owner;
	}
}
