/*
 * The constructor starts a background thread that passes the stream's bytes to onByte and calls
 * onEnd when reading stops, so subclasses may receive bytes before their own constructors finish.
 */
package bluetooth;

import java.io.InputStream;

import app.util.Logger;

public abstract class SocketReader {
	
	//处理数据输入
	public abstract void onByte(byte data);
	
	//读取结束事件
	public abstract void onEnd();

	public SocketReader(InputStream in) {
		this(in, 8);
	}
	
	public SocketReader(InputStream in, int priority) {
		this.stream = in;
		Thread t = new SocketReaderThread(this);
		t.setPriority(8);
		t.start();
	}
	
	public final InputStream stream;
	
	public static final Logger log = Logger.getInstance("Bluetooth.SocketReader");
}
