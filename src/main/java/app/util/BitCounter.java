/*
 * Counts the set bits of one byte; masking makes byte -128 count 1, not 25.
 */
package app.util;

/**
 * 点阵字节中的黑点计数
 */
public final class BitCounter {

    private BitCounter() {
    }

    /** 一个字节中为 1 的位数 */
    public static int count(byte bits) {
        return Integer.bitCount(bits & 0xff);
    }
}
