package com.google.mlkit.zzmediapipe;

/**
 * Null-safe equality of the keys and values the hash tables compare.
 */
public final class KeyComparator {

    public static boolean areEqual(Object first, Object second) {
        return first == second || (first != null && first.equals(second));
    }
}
