/*
 * Holds a mutable int and offers hex formatting helpers that pad to 2, 4 or 8 digits according to
 * magnitude. equals and hashCode use the current value. The object also counts as equal to an
 * Integer or to a String with the same decimal text.
 */
package app.util;

import android.text.TextUtils;

public final class MutableInt {
    /**
     * Changing value while the object is in a hash set or map changes its hash code, and the entry
     * can no longer be found.
     */
    public int value;

    public MutableInt(int value) {
        this.value = value;
    }
    public MutableInt() {
    }

    /**
     * Little-endian: b1 is the low byte, so (0x34, 0x12) gives 0x1234 = 4660; masking stops sign
     * extension.
     */
    public static int toUnsignedShort(byte b1, byte b2) {
        return (b2 & 0xFF) << 8 | b1 & 0xFF;
    }

    /**
     * 将字节转换成字符，保留两位十六进制数。
     * @param b            需要转换的字节
     * @param removeDigits 是否使用大写字母
     * @return String      转换的字符串
     */
    public static String toHexString(byte b, boolean removeDigits) {
        return toHexStringStyled(b, removeDigits, ByteHex.HexStyle.None);
    }

    public static String toHexStringStyled(byte b, boolean removeDigits, ByteHex.HexStyle style) {
        // Masking to 0..255 means a byte always prints as two digits; -1 becomes ff.
        return toHexStyled(b & 0xFF, removeDigits, style);
    }

    public static String toHex(int value) {
        return toHexStyled(value, false, ByteHex.HexStyle.None);
    }

    /**
     * 将整数转换成字符串
     * @param value        需要转换的整数
     * @param removeDigits 是否使用大写字母
     * @param style        十六进制样式
     * @return String      转换的字符串
     */
    public static String toHexStyled(int value, boolean removeDigits, ByteHex.HexStyle style) {
        String prefix = "";
        switch (style) {
            case WithOx:
                prefix += "0x";
                break;
            case Space:
                prefix += " ";
                break;
        }
        String lower = "x";
        String upper = "X";
        // Width follows magnitude: 300 with uppercase and WithOx gives "0x012C", 65536 gives 8
        // digits, and a negative value prints its 32-bit two's complement, so -1 is "ffffffff".
        if (value >= 65536 || value < 0) {
            return String.format(prefix.concat("%08").concat(removeDigits ? upper : lower), value);
        }
        return value >= 256 ? String.format(prefix.concat("%04").concat(removeDigits ?
                        upper : lower), value)
                : String.format(prefix.concat("%02").concat(removeDigits ?
                upper : lower), value);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) return false;
        if (other instanceof Integer){
            Integer otherInt = (Integer) other;
            return value == otherInt;
        }
        if (other instanceof MutableInt) {
            MutableInt otherMutable = (MutableInt) other;
            return value == otherMutable.value;
        }

        if (other instanceof String) {
            return equalsString((String) other);
        }
        return super.equals(other);
    }

    public final boolean equalsString(String other) {
        if (TextUtils.isEmpty(other)) return false;
        // Compares decimal text, so "-5" matches -5 but "007" does not match 7.
        return toString().equals(other);
    }

    @Override
    public final int hashCode() {
        return value;
    }


    @Override
    public final String toString(){
        return Integer.toString(value);
    }
}
