/*
 * Static byte helpers: unsigned reads, big-endian ints, hex strings for logs, and packing of the 0
 * and 1 pixel rows the DataUtil classes produce, eight pixels to a byte, most significant first.
 * Both getBytesSpotToIntList overloads end in getString, the list form after copying into an
 * array.
 */
package com.melbebex.www.jcprintersdk.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 字节工具：无符号转换、十六进制日志、点阵位的打包与解包（高位在前）
 */
public class ByteUtil {

    /**
     * Upper-case digits indexed by a 4-bit value, 0 to 15.
     */
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private ByteUtil() {
    }

    /**
     * 无符号值 0..255
     */
    public static int byte2int(byte b) {
        // Masking undoes sign extension: byte 0xAA, which Java holds as -86, gives 170.
        return b & 0xFF;
    }

    /**
     * 4 个字节，高位在前
     */
    public static byte[] int2ByteArray(int value) {
        // Unsigned shifts ignore the sign: 300 gives 00 00 01 2C, and -1 gives FF FF FF FF.
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    public static String toHex(byte b) {
        // The masks keep each nibble in 0 to 15 even for negative bytes, so the result is always
        // two characters: -1 gives "FF", 10 gives "0A".
        return new String(new char[]{HEX[(b >> 4) & 0x0F], HEX[b & 0x0F]});
    }

    public static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        // A null array gives an empty string, as does an empty one.
        if (bytes != null) {
            for (byte b : bytes) {
                builder.append(toHex(b));
            }
        }
        return builder.toString();
    }

    /**
     * 日志用：各字节以空格分隔，如 "55 55 21 01 03 23 AA AA"
     */
    public static String toHexLog(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        if (bytes != null) {
            for (int i = 0; i < bytes.length; i++) {
                if (i > 0) {
                    builder.append(' ');
                }
                builder.append(toHex(bytes[i]));
            }
        }
        return builder.toString();
    }

    /**
     * 点阵解包：每字节 8 个点，高位在前，置位为 1，否则为 0
     */
    public static byte[] bytesToDecompression(byte[] bytes) {
        // The output is eight times the input length; 0xA0 unpacks to 1, 0, 1, 0, 0, 0, 0, 0.
        // bytes must not be null.
        byte[] points = new byte[bytes.length * 8];
        for (int i = 0; i < bytes.length; i++) {
            for (int bit = 0; bit < 8; bit++) {
                points[i * 8 + bit] = (byte) ((bytes[i] >> (7 - bit)) & 0x01);
            }
        }
        return points;
    }

    /**
     * 点阵打包：每 8 个点（值为 1 置位）合成一个字节，高位在前，不足 8 个的末尾补 0
     */
    public static List<Byte> getBytesSpotToIntList(byte[] points) {
        List<Integer> values = getString(points);
        List<Byte> bytes = new ArrayList<>(values.size());
        for (Integer value : values) {
            // Values above 127 wrap to negative bytes with the same bit pattern, e.g. 176 becomes
            // -80.
            bytes.add((byte) (int) value);
        }
        return bytes;
    }

    public static List<Byte> getBytesSpotToIntList(List<Byte> points) {
        byte[] array = new byte[points.size()];
        for (int i = 0; i < array.length; i++) {
            // Unboxing each element means a null entry throws NullPointerException.
            array[i] = points.get(i);
        }
        return getBytesSpotToIntList(array);
    }

    /**
     * 点阵打包为 0..255 的整数列表，规则同 getBytesSpotToIntList
     */
    public static List<Integer> getString(byte[] points) {
        // Result length is the point count divided by 8, rounded up: 10 points give 2 values, and
        // no points give an empty list.
        List<Integer> values = new ArrayList<>((points.length + 7) / 8);
        for (int i = 0; i < points.length; i += 8) {
            int value = 0;
            for (int bit = 0; bit < 8; bit++) {
                value <<= 1;
                // Only a point exactly 1 sets its bit, so 2 or -1 count as 0, and bits past the
                // end stay 0: 1, 0, 1, 1, 0, 0, 0, 0, 1, 1 packs to 176 and 192.
                if (i + bit < points.length && points[i + bit] == 1) {
                    value |= 1;
                }
            }
            values.add(value);
        }
        return values;
    }
}
