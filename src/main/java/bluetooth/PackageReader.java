/*
 * Assembles incoming bytes into status packets or text lines and delivers them through onPackage
 * and onCommand. Each byte passes through onByte's time window and then accept. accept buffers up
 * to 1024 bytes and tries an optional PackageParser first. It then tries the Packet format when
 * the buffer starts with the start marker, and otherwise ASCII text ended by NUL, CR or LF. A
 * rejected byte clears the buffer and discards input until a second passes with no data.
 */
package bluetooth;

import android.os.SystemClock;
import android.text.TextUtils;

import java.io.InvalidObjectException;

import app.util.ByteHex;
import app.util.Logger;
import app.util.MutableInt;
import app.util.StringUtils;
import packet.Packet;

public abstract class PackageReader {
	
	public static interface PackageParser {
		int parse(byte[] data, int offset, int length);
	}
	
	//监听到输入数据
	public final void onByte(byte data) {
		long now = SystemClock.uptimeMillis();
		// ignoreUntil is 0 when idle, positive as the deadline for a partial buffer, and negative
		// as minus the end of a discard window. Past the deadline the buffer is dropped, and a
		// byte arriving within the next second is dropped too and opens a window. A later byte
		// starts fresh. Each byte inside a window is dropped and pushes its end one second on.
		if (ignoreUntil != 0) {
			if (ignoreUntil > 0 ) {
				//数据持续输入中，容忍最多10秒的连续输入
				if (now >= ignoreUntil) {
					if (length != 0) {
						log.error("Ignored data: " + ByteHex.toHex(buffer, 0, length));
						length = 0;
					}
					//再给1秒的继续输入窗口
					if (now < ignoreUntil + 1000) {
						log.error("Ignored data: 0x" + MutableInt.toHexString(data, false));
						ignoreUntil = -(now + 1000);
						return;
					}
				}
			} else if (now < -ignoreUntil) {
				//等待1秒，没有新数据读入，恢复正常
				log.error("Ignored data: 0x" + MutableInt.toHexString(data, false));
				ignoreUntil = -(now + 1000);
				return;
			}
		}

		if (accept(data)) {
			if (length > 0)
				ignoreUntil = now + 10000; 	//给10秒的继续输入窗口
			else
				ignoreUntil = 0;
		} else {
			//拒绝继续读入，定义下一次的读取窗口
			ignoreUntil = -(now + 1000);
			length = 0;
		}
	}
	
	//接收到打印机状态包
	public abstract void onPackage(Packet pkg);
	
	//接收到文本包
	public abstract void onCommand(String cmd);
	
	/**
	 * Installing a parser immediately offers it any bytes already buffered.
	 */
	public final void setParser(PackageParser parser) {
		this.parser = parser;
		if (parser != null)
			flushParser();
	}
	
	public final void feed(byte[] data) {
		if (data != null && ( data.length > 0))
			for(int i = 0; i < data.length; ++i)
				onByte(data[i]);
	}
	
	/**
	 * Calls the parser with the start offset and the buffer's filled length. A positive result is
	 * the count consumed, and 0 or a negative ends the loop. Example: length 10, results 4 then 0,
	 * leaves 6 unconsumed bytes moved to the front. Returns true only when the last result was
	 * negative.
	 */
	public final boolean flushParser() {
		int consumed = 0, result = 0;
		while(consumed < length && parser != null) {
			result = parser.parse(buffer, consumed, length);
			if (result <= 0) break;
			consumed += result;
		}
		if (consumed > 0) {
			if (consumed < length) {
				ByteHex.copyBytesRange(buffer, 0, buffer, consumed, length);
				length -= consumed;
			} else
				length = 0;
		}
		return result < 0;
	}
	
	public final boolean accept(byte b) {
		if (length >= 1024) {
			log.error("Package exceeds max package size!");
			return false;
		}
		//添加数据
		buffer[length++] = b;
		//先交给解析器处理
		if (parser != null) {
			// A negative parser result, or a fully consumed buffer, ends handling of this byte as
			// accepted; otherwise the built-in formats are tried on what remains.
			if (flushParser())
				return true;
			if (length <= 0) {
				return true;
			}
		}
		byte first = buffer[0];
		if (first == packet.Packet.startMarkerDefault) {
			try {
				Packet pkg = packet.Packet.parse(buffer, 0, length);
				// A null result keeps buffering; an InvalidObjectException rejects the byte.
				if (pkg != null) {
					try {
						onPackage(pkg);	//触发事件
					}catch(Exception ex) {
						ex.printStackTrace();
					}
					length = 0;		//重置缓冲
				}
			} catch(InvalidObjectException ex) {
				log.error("Invalid package: " + app.util.ByteHex.toHex(buffer, 0, length));
				ex.printStackTrace();
				return false;
			}
		} else if (first >= 0 && first < 0x7F) {
			// Only a terminator completes a line: 'O','K','\r' delivers "OK" and clears the
			// buffer, and a lone terminator is just dropped.
			if (b == 0 || b == '\r' || b == '\n') {
				//读取命令信息
				if (length > 1) {
					String cmd = StringUtils.readCString(buffer, 0, length);
					if (cmd != null) {
						cmd = cmd.trim();
						if (!TextUtils.isEmpty(cmd)) {
							if (log.isVerboseEnabled())
								log.verbose("onReadCommand: " + cmd);
							//触发事件
							try {
								onCommand(cmd);
							} catch (Exception ex) {
								ex.printStackTrace();
							}
						}
					} else {
						log.error("Invalid command: " + ByteHex.toHex(buffer, 0, length));
						return false;
					}
				}
				length = 0;
			}
		} else {
			// Leading bytes of 0x7F or above are rejected unless they are the start marker; since
			// byte is signed, values with the high bit set are negative.
			log.error("Invalid leading byte: " + ByteHex.toHex(buffer, 0, length));
			return false;
		}
		return true;
	}
	
	public static Logger log = Logger.getInstance("Bluetooth.PackageReader");
	
	public byte[] buffer = new byte[1024];			//读取缓存
	public int length = 0;							//读取的长度
	public PackageParser parser = null;
	public long ignoreUntil = 0;					//过期时间
	
}
