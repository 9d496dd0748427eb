package app.bytes;

import java.nio.charset.StandardCharsets;

/**
 * The text form of strings read by ByteReader and written by ByteWriter: UTF-8.
 */
public final class StringCodec {

    private StringCodec() {
    }

    public static String decode(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static byte[] encode(String value) {
        return value.getBytes(StandardCharsets.UTF_8);
    }
}
