/*
 * Static string helpers for formatting MAC addresses from raw bytes, null-tolerant equality and
 * comparison, and decoding NUL-terminated strings from byte buffers. They also split text on | ; ,
 * and remove duplicates ignoring case. Many helpers return null, an empty string or false instead
 * of throwing when input is null or out of range. readCStringAt reports how far it read through
 * the MutableInt it is given, so callers can read several strings one after another.
 */
package app.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public abstract class StringUtils {

    static {
        Logger.getInstance("DzCommon");
        new StringComparator();
        new ReverseStringComparator();
        new AscendingStringComparator();
        new DescendingStringComparator();
    }

    public static String formatMac(byte b1, byte b2, byte b3, byte b4, byte b5, byte b6) {
        // Each byte is masked to 0..255, so a byte of -1 prints as FF rather than as a
        // sign-extended value.
        return String.format(
                "%02X:%02X:%02X:%02X:%02X:%02X",
                b1 & 0xFF, b2 & 0xFF, b3 & 0xFF, b4 & 0xFF, b5 & 0xFF, b6 & 0xFF);
    }

    public static String repeatChar(char ch, int count) {
        if (count <= 0) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder(count);
        for (int i = 0; i < count; ++i) {
            stringBuilder.append(ch);
        }
        return stringBuilder.toString();
    }

    /**
     * 去掉首尾空白及不可见字符，null 为空串
     */
    public static String normalize(String str) {
        // String.trim strips characters at or below U+0020 from both ends only.
        return str == null ? "" : str.trim();
    }

    public static String nullToEmpty(String str) {
        return str != null ? str : "";
    }


    public static String sliceHeader(String str, int start, int end) {
        if (TextUtils.isEmpty(str)) {
            return str;
        } else {
            // Returns up to four characters starting at index 4: "ABCDEFGHIJ" gives "EFGH",
            // "ABCDEF" gives "EF", and four or fewer characters give "".
            if (4 >= str.length()) {
                return "";
            } else if (8 >= str.length()) {
                return str.substring(4);
            } else {
                return str.substring(4, 8);
            }
        }
    }

    public static String formatMacBytes(byte[] data) {
        // Only the first six bytes are used; longer arrays are accepted.
        if (data == null || data.length < 6) {
            return null;
        }
        return formatMac(data[0], data[1], data[2], data[3], data[4], data[5]);
    }

    public static String formatMacAt(byte[] data, int offset) {
        if (data == null || offset < 0 || offset + 6 > data.length) {
            return null;
        }
        return formatMac(
                data[offset],
                data[offset + 1],
                data[offset + 2],
                data[offset + 3],
                data[offset + 4],
                data[offset + 5]);
    }

    public static String readCString(byte[] data, int offset, int endOffset) {
        // Wraps offset in a new MutableInt, so the caller's position is not advanced.
        return readCStringAt(data, new MutableInt(offset), endOffset, null);
    }

    public static String readCStringAt(byte[] data, MutableInt offset, int endOffset, String charsetName) {
        // Null data, a negative start, a start past endOffset or an endOffset past the array all
        // give null.
        if (data == null || offset.value < 0 || offset.value > endOffset || endOffset > data.length) {
            return null;
        }

        try {
            int start = offset.value;
            int end = endOffset;
            // The offset is moved before decoding, so it stays advanced even when decoding fails
            // and null is returned.
            offset.value = end;
            for (int i = start; i < end; ++i) {
                // Example: bytes a, b, 0, c with offset 0 and endOffset 4 give "ab" and leave
                // offset at 3, just past the NUL; with no NUL the offset ends at endOffset.
                if (data[i] == 0) {
                    end = i;
                    offset.value = end + 1;
                    break;
                }
            }

            // An unknown charset name makes the String constructor throw; the exception is printed
            // and the result is null.
            String charset = TextUtils.isEmpty(charsetName) ? CharsetUtils.getDefaultCharset() : charsetName;
            return new String(data, start, end - start, charset);
        } catch (Throwable exception) {
            exception.printStackTrace();
            return null;
        }
    }

    public static boolean equalsValue(String str1, String str2) {
        if (str1 == null) {
            return str2 == null;
        }
        return str1.equals(str2);
    }

    public static String toUpper(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        // Uses the default locale, so results depend on the device language; Turkish, for example,
        // maps i to a dotted capital I.
        return str.toUpperCase(Locale.getDefault());
    }

    public static boolean equalsIgnoreCaseValue(String str1, String str2) {
        if (str1 == null) {
            return str2 == null;
        }
        return str1.equalsIgnoreCase(str2);
    }

    /**
     * Nulls sort first, then natural String order, which is case-sensitive, so "B" comes before
     * "a".
     */
    public static int compareNullable(String str1, String str2) {
        if (str1 == null) {
            return str2 == null ? 0 : -1;
        }
        if (str2 == null) {
            return 1;
        }
        return str1.compareTo(str2);
    }

    public static boolean isValidMac(String mac) {
        return !TextUtils.isEmpty(mac) && !mac.equalsIgnoreCase("00:00:00:00:00:00");
    }

    public static int compareIgnoreCase(String str1, String str2) {
        if (str1 == null) {
            return str2 == null ? 0 : -1;
        }
        if (str2 == null) {
            return 1;
        }
        return str1.compareToIgnoreCase(str2);
    }


    public static String[] splitTokens(String str) {
        if (str == null) {
            return null;
        }
        char[] delimiters = { '|', ';', ',' };
        if (TextUtils.isEmpty("\\|;,")) {
            return new String[]{str.toString()};
        }
        String pattern = "";
        for (char delimiter : delimiters) {
            pattern += "|" + delimiter;
        }
        // The brackets form a character class that matches any one of |, ; and ,. String.split
        // drops trailing empty strings, so "a;b,,c|" gives a, b, an empty string, and c.
        pattern = "[" + pattern.substring(1) + "]";
        return str.split(pattern);
    }
    /**
     * 分割字符串，使用 | ; , 中的任意字符作为分隔符。
     * 返回排重后的字符串结果（大小写不同的字符串会被认为是相同的字符串；如果含有相同的字符串，则返回第一条）。
     * @param allString 字符串
     */

    public static ArrayList splitUnique(String allString) {
        int i = 0;
        ArrayList filePaths = new ArrayList();
        if (allString != null) {
            String[] others = StringUtils.splitTokens(allString);
            if (others != null && others.length > 0) {
                HashMap fullNameMap = new HashMap();
                int n = others.length;
                while (i < n) {
                    // Items are trimmed and empty ones skipped. The upper-cased key keeps the
                    // first spelling seen, so " a.jpg;A.JPG, b " gives a.jpg and b, in input
                    // order.
                    String item = others[i].trim();
                    if (!TextUtils.isEmpty(item)) {
                        String key;
                        if (!TextUtils.isEmpty(item)) {
                            key = StringUtils.toUpper(item);
                        } else {
                            key = "";
                        }
                        if (!fullNameMap.containsKey(key)) {
                            fullNameMap.put(key, item);
                            filePaths.add(item);
                        }
                    }
                    i++;
                }
            }
        }
        return filePaths;
    }
}
