/*
 * Names the default charset of the running platform.
 */
package app.util;

import java.nio.charset.Charset;

/**
 * 字符集
 */
public final class CharsetUtils {

    private CharsetUtils() {
    }

    /**
     * 未指定字符集时使用平台默认字符集
     */
    public static String getDefaultCharset() {
        return Charset.defaultCharset().name();
    }
}
