/*
 * Reads unsigned integers, fixed-point numbers, four-character codes and packed language codes
 * from a ByteBuffer. Each call consumes its bytes and advances the buffer position, so callers
 * must read fields in stream order. Most multi-byte readers build on toUnsigned and readUInt16.
 */
package app.bytes;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

public abstract class ByteReader {

   /**
    * Maps a signed byte to 0..255; for example -1 becomes 256 + -1 = 255.
    */
   public static int toUnsigned(byte b) {
		if(b < 0)
			return 256 + b;
		return b;
	}

	public static String readFourCC(ByteBuffer buff) {
		byte[] bytes = new byte[4];
		buff.get(bytes);
      String v;
		try {
			// ISO-8859-1 maps each byte to exactly one char, so the result always has four
			// characters; every Java platform must support this charset.
			v = new String(bytes, "ISO-8859-1");
		} catch(UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
		return v;
	}

	public static double readFixed2_30(ByteBuffer buffer) {
		byte[] buff = new byte[4];
		buffer.get(buff);
		int value = ((int)buff[0] << 24 & 0xFF000000) | 
				(((int)buff[1] << 16) & 0x00FF0000) | 
				(((int)buff[2] << 8) & 0x0000FF00) | 
				((int)buff[3] & 0x000000FF);
		// Signed 2.30 value: bytes 40 00 00 00 give 0x40000000 / 2^30 = 1.0.
		return (double)value / (1 << 30);
	}
	
	public static double readFixed16_16(ByteBuffer buffer) {
		byte[] buff = new byte[4];
		buffer.get(buff);
		int value = ((int)buff[0] << 24 & 0xFF000000) | 
				(((int)buff[1] << 16) & 0x00FF0000) | 
				(((int)buff[2] << 8) & 0x0000FF00) | 
				((int)buff[3] & 0x000000FF);
		// Bytes 00 01 80 00 give 98304 / 65536 = 1.5.
		return (double)value / (1 << 16);
	}
	
	public static float readFixed8_8(ByteBuffer buffer) {
		byte[] buff = new byte[2];
		buffer.get(buff);
		// Keeping the value in a short restores its sign, so bytes 01 80 give 384 / 256 = 1.5.
		short value = (short)(((short)buff[0] << 8 & 0xFF00) | ((short)buff[1] & 0x00FF));
		return (float)value / (1 << 8);
	}
	
	public static String readLanguage(ByteBuffer buffer) {
		int l = readUInt16(buffer);

		StringBuilder lang = new StringBuilder();
		for(int i = 0; i < 3; i++) {
			// Each letter takes 5 bits, most significant first, plus 0x60; 0x15C7 splits into 5,
			// 14, 7, which give "eng".
			lang.append((char)(((l >> (5 * (2 - i))) & 0x1f) + 0x60));
		}
		
		return lang.toString();
	}

	public static String readEncodedString(ByteBuffer buffer, int length) {
		byte[] nameBuf = new byte[length];
		buffer.get(nameBuf);
		return StringCodec.decode(nameBuf);
	}

	
	public static int readUInt16(ByteBuffer buffer) {
		return (toUnsigned(buffer.get()) << 8) + toUnsigned(buffer.get());
	}
	
	public static int readUInt24(ByteBuffer buffer) {
		return (readUInt16(buffer) << 8) + (toUnsigned(buffer.get()));
	}

	public static long readUInt32(ByteBuffer buffer) {
		// Unlike readUInt16, this follows the buffer's configured byte order; a negative int is
		// lifted into 0..2^32-1.
		long v = buffer.getInt();
		if(v < 0L) {
			return v + 0x100000000L;
		} else {
			return v;
		}
	}

	public static long readUInt64(ByteBuffer buffer) {
		long hi = readUInt32(buffer);
		long v = hi << 32;
		// A high word of 2^31 or more turns the shifted value negative, so such values throw
		// instead of being returned.
		if(v < 0L) {
			throw new RuntimeException("I don't know how to deal with UInt64! " +
			  "long is not sufficient and I don't want to use BigInt");
		} else {
			return v + readUInt32(buffer);
		}
	}
	
	public static int readUInt8(ByteBuffer buffer) {
		return toUnsigned(buffer.get());
	}

}
