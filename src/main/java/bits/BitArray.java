package bits;

import java.util.Arrays;

/**
 * A simple, fast array of bits, represented compactly by an array of ints internally.
 */
public final class BitArray implements Cloneable {

    public int[] bits;
    public int size;

    public BitArray() {
        this.size = 0;
        this.bits = new int[1];
    }

    public BitArray(int[] bits, int size) {
        this.bits = bits;
        this.size = size;
    }

    public final int getSize() {
        return this.size;
    }

    /***
     * 从value的 低 numBits比特  最终追加到自身的末尾   例如 :1001--》4--》最终追加4比特 1001
     * Appends the least-significant bits, from value, in order from most-significant to
     * least-significant. For example, appending 6 bits from 0x000001E will append the bits
     * 0, 1, 1, 1, 1, 0 in that order.
     *
     * @param value   {@code int} containing bits to append
     * @param numBits bits from value to append
     */
    public final void appendBits(int value, int numBits) {
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        ensureCapacity(this.size + numBits);
        for (int numBitsLeft = numBits; numBitsLeft > 0; numBitsLeft--) {
            // Walks from the highest requested bit down, so value 6 with numBits 3 appends 1, 1,
            // 0.
            boolean b = ((value >> (numBitsLeft - 1)) & 0x01) == 1;
            appendBit(b);
        }
    }

    /**
     * 添加一个bit
     * @param bit bit to set
     */
    public final void appendBit(boolean bit) {
        ensureCapacity(this.size + 1);
        if (bit) {   //默认是添加到末尾
            // Bit i lives in bits[i / 32] at position i & 31, least significant first; bit 33 is
            // bits[1] with mask 1 << 1.
            this.bits[size / 32] |= 1 << (size & 0x1F);
        }
        this.size++;
    }

    public final boolean getBit(int i) {
        return (this.bits[i / 32] & (1 << (i & 0x1F))) != 0;
    }
    public final void xor(BitArray array) {
        // Only the int array lengths must match, not the bit sizes.
        if (this.bits.length != array.bits.length) {
            throw new IllegalArgumentException("Sizes don't match");
        }

        for (int i = 0, length = this.bits.length; i < length; i++) {
            // The last int could be incomplete (ary previously not appended to)
            // but there is no problem since we iterate over only our bit-size
            this.bits[i] ^= array.bits[i];
        }
    }


    /**
     * 所有int_array 的bit  写进  bytes  转换为  byte_buffer
     *
     * @param bitOffset first bit to start writing from
     * @param bytes     array to write into, filled from index 0
     * @param offset    not used
     * @param numBytes  how many bytes to write
     */
    public final void readBytes(int bitOffset, byte[] bytes, int offset, int numBytes) {
        for (int i = 0; i < numBytes; i++) {
            int theByte = 0;
            for (int j = 0; j < 8; j++) {
                if (getBit(bitOffset)) {
                    // Each output byte is filled most significant bit first, so the bit at
                    // bitOffset becomes 0x80.
                    theByte |= 1 << (7 - j);
                }
                bitOffset++;
            }
            bytes[i] = (byte) theByte;
        }
    }
    public final int getByteCount() {
        // Rounds up to whole bytes: 9 bits give 2.
        return (this.size + 7) / 8;
    }

    public final void append(BitArray newBitArray) {
        int trueCapacity = newBitArray.size;
        ensureCapacity(this.size + trueCapacity);
        for (int i = 0; i < trueCapacity; i++) {
            appendBit(newBitArray.getBit(i));
        }
    }

    /**
     * This method is intended for incrementally building a bit array.
     * 扩容
     * @param size desired minimum size in bits
     */
    public final void ensureCapacity(int size) {
        if (size > this.bits.length * 32) {
            // Grows to exactly the needed ints, for example 33 bits need 2; capacity never
            // shrinks.
            int[] newBits = new int[(size + 31) / 32];
            System.arraycopy(this.bits, 0, newBits, 0, this.bits.length);
            this.bits = newBits;
        }
    }


    @Override
    public final Object clone()
    {
        // Copies the int array so the clone does not share storage.
        return new BitArray(this.bits.clone(), this.size);
    }

    @Override
    public final boolean equals(Object o)
    {
        if (!(o instanceof BitArray))
        {
            return false;
        }
        BitArray other = (BitArray) o;
        // Backing arrays are compared whole, so equal bits held in arrays of different length are
        // unequal.
        return this.size == other.size && Arrays.equals(this.bits, other.bits);
    }

    @Override
    public final int hashCode()
    {
        return 31 * this.size + Arrays.hashCode(this.bits);
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder(this.size);
        for (int i = 0, length = this.size; i < length; i++) {
            // A space precedes every group of 8 bits, including the first.
            if ((i & 0x07) == 0) {
                result.append(' ');
            }
            result.append(this.getBit(i) ? 'X' : '.');
        }
        return result.toString();
    }
}
