/*
 * Manages a chained hash table kept in plain arrays. A bucket table holds 1-based entry indices,
 * with 0 for empty. A nextIndices array packs each entry's high hash bits above the mask and its
 * successor's 1-based index within the mask. createTable picks byte, short or int buckets by size,
 * readEntry and writeEntry hide that choice, and findAndRemove walks one chain to unlink a match.
 */
package com.google.mlkit.zzmediapipe;

public abstract class CompactHashingUtil {
    /**
     * E.g. maxSize 10 gives (10+1)*4 = 44, while maxSize 40 gives 41*2 = 82.
     */
    public static int computeTableSize(int maxSize) {
        int multiplier = (maxSize < 32) ? 4 : 2;
        return (maxSize + 1) * multiplier;
    }

    /**
     * Returns the removed entry's 0-based index, or -1 if nothing matches. A match needs equal
     * high hash bits and equal keys, plus equal values when values is non-null. With mask 7 and
     * hash 45, bucket 45 & 7 = 5 is read, and each chained entry's stored high bits must equal 45
     * & ~7 = 40.
     */
    public static int findAndRemove(Object key, Object value, int mask,
            Object tableIds, int[] nextIndices, Object[] keys, Object[] values) {
        int hash = HashUtil.hashOf(key);
        int hashPart = hash & mask;
        int currentIndex = readEntry(tableIds, hashPart);
        if (currentIndex == 0) {
            return -1;
        }
        int complementMask = ~mask;
        int hashMask = hash & complementMask;
        int previousIndex = -1;
        while (true) {
            int entryIdx = currentIndex - 1;
            if ((nextIndices[entryIdx] & complementMask) == hashMask
                    && KeyComparator.areEqual(key, keys[entryIdx])
                    && (values == null || KeyComparator.areEqual(value, values[entryIdx]))) {
                // Relinks either the bucket head or the previous entry to this entry's successor,
                // and keeps the previous entry's high hash bits.
                int nextEntry = nextIndices[entryIdx] & mask;
                if (previousIndex == -1) {
                    writeEntry(tableIds, hashPart, nextEntry);
                } else {
                    nextIndices[previousIndex] = (nextEntry & mask)
                            | (nextIndices[previousIndex] & complementMask);
                }
                return entryIdx;
            }
            currentIndex = nextIndices[entryIdx] & mask;
            if (currentIndex == 0) {
                return -1;
            }
            previousIndex = entryIdx;
        }
    }

    /**
     * Reads values as unsigned, so a stored byte of -56 returns 200.
     */
    public static int readEntry(Object tableIds, int index) {
        if (tableIds instanceof byte[]) {
            return ((byte[]) tableIds)[index] & 0xFF;
        }
        if (tableIds instanceof short[]) {
            return ((short[]) tableIds)[index] & 0xFFFF;
        }
        return ((int[]) tableIds)[index];
    }

    public static Object createTable(int size) {
        // Accepts only powers of two from 2 to 2^30: 8 passes, while 6 and 1 throw.
        if (size < 2 || size > 0x40000000 || Integer.highestOneBit(size) != size) {
            throw new IllegalArgumentException("must be power of 2 between 2^1 and 2^30: " + size);
        }
        if (size <= 256) {
            return new byte[size];
        }
        if (size <= 65536) {
            return new short[size];
        }
        return new int[size];
    }

    public static void writeEntry(Object tableIds, int index, int value) {
        if (tableIds instanceof byte[]) {
            ((byte[]) tableIds)[index] = (byte) value;
            return;
        }
        if (tableIds instanceof short[]) {
            ((short[]) tableIds)[index] = (short) value;
            return;
        }
        ((int[]) tableIds)[index] = value;
    }
}
