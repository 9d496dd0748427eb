/*
 * Writes the same fixed-point, language and unsigned-integer formats that ByteReader reads into a
 * ByteBuffer, advancing its position. Most fields are written high byte first, explicitly.
 */
package app.bytes;

import java.nio.ByteBuffer;

public abstract class ByteWriter {

   public static void writeFixed2_30(ByteBuffer buff, double v) {
		int fixed = (int)(v * (1 << 30));
		buff.put((byte)((fixed & 0xFF000000) >> 24));
		buff.put((byte)((fixed & 0x00FF0000) >> 16));
		buff.put((byte)((fixed & 0x0000FF00) >> 8));
		buff.put((byte)(fixed & 0x000000FF));
	}

   public static void writeFixed16_16(ByteBuffer buff, double v) {
		// The cast truncates toward zero, so 1.5 becomes 98304 and is written as bytes 00 01 80
		// 00.
		int fixed = (int)(v * (1 << 16));
		buff.put((byte)((fixed & 0xFF000000) >> 24));
		buff.put((byte)((fixed & 0x00FF0000) >> 16));
		buff.put((byte)((fixed & 0x0000FF00) >> 8));
		buff.put((byte)(fixed & 0x000000FF));
	}
	
   public static void writeFixed8_8(ByteBuffer buff, double v) {
		short fixed = (short)(v * (1 << 8));
		buff.put((byte)((fixed & 0xFF00) >> 8));
		buff.put((byte)(fixed & 0x00FF));
	}

   public static void writeLanguage(ByteBuffer buff, String v) {
		// The length check counts bytes in the platform default charset; each letter is stored as
		// its code minus 0x60 in 5 bits, so "eng" packs to 0x15C7.
		if(v.getBytes().length != 3)
         throw new IllegalArgumentException("\"" + v + "\" language string isn't exactly 3 characters long!");
		
		int l = 0;
		for(int i = 0; i < 3; i++) {
			l += (v.getBytes()[i]-0x60) << (5 * (2 - i));
		}
		writeUInt16(buff, l);
	}

	public static void writeUInt16(ByteBuffer buff, int v) {
		writeUInt8(buff, (v & 0xFFFF) >> 8);
		writeUInt8(buff, v & 0xFF);
	}

   public static void writeUInt24(ByteBuffer buff, int v) {
		// The mask keeps 24 bits; writeUInt16 writes the top 16 and writeUInt8 keeps only the low
		// byte.
		v = v & 0xFFFFFF;
		writeUInt16(buff, v >> 8);
		writeUInt8(buff, v);
	}
	
   public static void writeUInt32(ByteBuffer buff, long v) {
		// Only the low 32 bits are written, in the buffer's byte order.
		buff.putInt((int)v);
	}
	
	public static void writeUInt64(ByteBuffer buff, long v) {
		buff.putLong(v);
	}
	
	public static void writeUInt8(ByteBuffer buff, int v) {
		buff.put((byte)(v & 0xFF));
	}

	public static void writeNullTerminatedString(ByteBuffer buff, String v) {
		buff.put(StringCodec.encode(v));
		writeUInt8(buff, 0);
	}
}
