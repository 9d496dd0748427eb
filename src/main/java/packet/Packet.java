package packet;

import java.io.InvalidObjectException;
import java.util.Arrays;

import app.util.ByteHex;
import app.util.MutableInt;
import app.util.StringUtils;

/**
 * A binary command frame: a start marker, a type byte, a length-encoded
 * payload and a checksum byte (written as 0x88 when withChecksum is set).
 * Packets of type 0 carry the raw payload without framing. Payloads up to
 * 191 bytes carry a one-byte length; larger payloads use the 0xC0-prefixed
 * two-byte form.
 */
public final class Packet {

    public static byte startMarker = 0x1F;
    public static byte startMarkerDefault = 0x1F;
    public static boolean withChecksum = false;
    public static byte[] emptyBytes = new byte[0];

    public final byte type;
    public final byte[] payload;

    /**
     * Encodes a length prefix at offsetFrom and returns the next write position.
     */
    public static int writeLength(byte[] out, int offsetFrom, short length) {
        if (length >= 192) {
            out[offsetFrom++] = (byte) ((length >>> 8) | 192);
            out[offsetFrom++] = (byte) length;
        }
        else {
            out[offsetFrom++] = (byte) length;
        }
        return offsetFrom;
    }

    /**
     * Same as writeLength with the length narrowed to a short.
     */
    public static int writeLengthInt(byte[] out, int offsetFrom, int length) {
        return writeLength(out, offsetFrom, (short) length);
    }

    /**
     * Writes value big-endian at offsetFrom and returns the next write position.
     */
    public static int putShort(byte[] out, int offsetFrom, short value) {
        out[offsetFrom++] = (byte) (value >>> 8);
        out[offsetFrom++] = (byte) value;
        return offsetFrom;
    }

    public Packet(byte type) {
        this.type = type;
        this.payload = emptyBytes;
    }

    public Packet(byte type, byte[] payload) {
        this.type = type;
        this.payload = payload == null ? emptyBytes : payload;
    }

    public Packet(byte type, byte first, byte second, byte third) {
        this.type = type;
        this.payload = new byte[3];
        this.payload[0] = first;
        this.payload[1] = second;
        this.payload[2] = third;
    }

    public Packet(byte a, byte[] headerExtra, int recordSize, int middleLength,
                   byte[] body, int i, int bodyEnd) {
        this.type = 0x21;
        this.payload = new byte[(bodyEnd - i + middleLength)];
        ByteHex.copyBytesRange(this.payload, 0, headerExtra, 0, middleLength);
        ByteHex.copyBytesRange(this.payload, middleLength, body, i, bodyEnd);
    }

    /**
     * Creates a small-value frame: when withChecksum is set the value is packed
     * as a length-prefixed record (payload starts with 0xC0 | high byte, or a
     * single byte for values below 192), otherwise it is written as a raw
     * big-endian 16-bit pair.
     */
    public Packet(byte type, short value, boolean withChecksum) {
        this.type = type;
        if (withChecksum) {
            if (value >= 192) {
                this.payload = new byte[2];
                this.payload[0] = (byte) ((value >>> 8) | 192);
                this.payload[1] = (byte) value;
            }
            else {
                this.payload = new byte[1];
                this.payload[0] = (byte) value;
            }
        }
        else {
            this.payload = new byte[2];
            this.payload[0] = (byte) (value >>> 8);
            this.payload[1] = (byte) value;
        }
    }

    public Packet(byte type, byte value) {
        this.type = type;
        this.payload = new byte[1];
        this.payload[0] = (byte) value;
    }

    public static void resetMarkers() {
        startMarkerDefault = 0x1F;
        startMarker = 0x1F;
    }

    public static boolean hasDefaultMarker() {
        return startMarker == 0x1F;
    }

    public static void remaining() {
        startMarkerDefault = (byte) 187;
        startMarker = (byte) 170;
    }

    /**
     * Returns the complement of the byte sum over [offsetFrom, length): the
     * sum of (byte & 0xFF) over the range is added up and complemented. A
     * received frame is valid when this returns 0 over its type..checksum
     * bytes.
     */
    public static byte checksum(byte[] bytes, int offsetFrom, int length) {
        int sum = 0;
        for (; offsetFrom < length; offsetFrom++) {
            sum += bytes[offsetFrom] & 0xff;
        }
        return (byte) ~sum;
    }

    /**
     * Returns a packet wrapping the given payload bytes directly.
     */
    public static Packet of(byte... bytes) {
        return new Packet((byte) 0, bytes);
    }

    /**
     * Returns a raw packet over the first length bytes; the array itself is
     * used when it has exactly that size.
     */
    public static Packet copyOf(byte[] bytes, int length) {
        if (length == bytes.length) {
            return of(bytes);
        }
        byte[] copy = new byte[length];
        ByteHex.copyBytesRange(copy, 0, bytes, 0, length);
        return of(copy);
    }

    /**
     * Parses a single frame from the buffer start. Returns null when the
     * prefix is valid but more bytes are needed, and throws
     * InvalidObjectException on a start-marker or checksum error.
     */
    public static Packet parse(byte[] bytes, int i, int startedBytes) throws InvalidObjectException {
        if (bytes[0] != startMarkerDefault) {
            throw new InvalidObjectException("Package should start with 0x" +
                                             MutableInt.toHexString(startMarkerDefault, false));
        }
        if (startedBytes < 4) {
            return null;
        }
        if ((bytes[2] & 0xff) >= 192) {
            if (startedBytes < 5) {
                return null;
            }
            int unsignedShort =
                    MutableInt.toUnsignedShort(bytes[3], (byte) (bytes[2] & ~0xC0));
            if (startedBytes < 5 + unsignedShort) {
                return null;
            }
            if (bytes[unsignedShort + 4] != -120 &&
                checksum(bytes, 1, unsignedShort + 5) != 0) {
                throw new InvalidObjectException("Package CRC error!");
            }
            return unsignedShort <= 0
                   ? new Packet(bytes[1])
                   : new Packet(bytes[1], Arrays.copyOfRange(bytes, 4, unsignedShort + 4));
        }
        int unsignedShort = bytes[2] & 0xFF;
        if (startedBytes < 4 + unsignedShort) {
            return null;
        }
        if (bytes[unsignedShort + 3] != -120 &&
            checksum(bytes, 1, unsignedShort + 4) != 0) {
            throw new InvalidObjectException("Package CRC error!");
        }
        return unsignedShort <= 0
               ? new Packet(bytes[1])
               : new Packet(bytes[1], Arrays.copyOfRange(bytes, 3, unsignedShort + 3));
    }

    public final int length() {
        return this.payload.length;
    }

    /**
     * Returns the on-wire size: the payload length for raw packets, plus 4
     * or 5 framing bytes depending on whether the length needs the two-byte
     * prefix.
     */
    public final int encodedLength() {
        int inBytes = this.payload.length;
        if (type == 0) {
            return inBytes;
        }
        if (inBytes < 192) {
            return inBytes + 4;
        }
        return inBytes + 5;
    }

    /**
     * Serializes the packet; raw packets return the payload directly, other
     * packets are framed with start marker, type, length and checksum.
     */
    public final byte[] encode() {
        if (this.type == 0) {
            //返回原始数组
            return this.payload;
        }
        if (this.payload.length >= 192) {
            byte[] bytes = new byte[5 + this.payload.length];
            bytes[0] = startMarker;
            bytes[1] = this.type;
            bytes[2] = (byte) ((this.payload.length >>> 8) | 192);
            bytes[3] = (byte) this.payload.length;
            ByteHex.copyBytesRange(bytes, 4, this.payload, 0, this.payload.length);

            //返回CRC校验原始数组
            if (withChecksum) {
                bytes[this.payload.length + 4] = -120;
                return bytes;
            }
            bytes[this.payload.length + 4] = checksum(bytes, 1, this.payload.length + 4);
            return bytes;
        }

        byte[] bytes = new byte[4 + this.payload.length];
        bytes[0] = startMarker;
        bytes[1] = this.type;
        bytes[2] = (byte) this.payload.length;
        ByteHex.copyBytesRange(bytes, 3, this.payload, 0, this.payload.length);

        if (withChecksum) {
            bytes[this.payload.length + 3] = -120;
            return bytes;
        }
        bytes[this.payload.length + 3] = checksum(bytes, 1, this.payload.length + 3);
        return bytes;
    }

    public final String toString() {
        return ByteHex.toHexWithStyle(
                encode(), ByteHex.HexStyle.WithOx);
    }

    public final PacketReader reader() {
        return new PacketReader();
    }

    public final class PacketReader {

        public Packet owner;
        public int offset;

        public PacketReader() {
            this.owner = Packet.this;
            this.offset = 0;
        }

        public final int remaining() {
            return this.owner.length() - this.offset;
        }

        /**
         * Reads a string using the default charset of StringUtils.
         */
        public final String readDefaultString() {
            return readString(null);
        }

        /**
         * Reads a string at the current offset with the given charset and
         * advances past it; returns an empty string when nothing remains or
         * nothing could be read.
         */
        public final String readString(String charsetName) {
            if (remaining() <= 0) {
                return "";
            }
            MutableInt mutableInt = new MutableInt(this.offset);
            String s = StringUtils.readCStringAt(
                    this.owner.payload, mutableInt, this.owner.length(), charsetName);
            this.offset = mutableInt.value;
            if (s == null) {
                return "";
            }
            return s;
        }

        public final byte[] readSixBytes(int ignored) {
            if (6 > remaining()) {
                return null;
            }
            byte[] byteArr = new byte[6];
            for (int i = 0; i < 6; i++) {
                byteArr[i] = this.owner.payload[this.offset+i];
            }
            this.offset += 6;
            return byteArr;
        }

        public final byte readByte() {
            if (this.offset >= this.owner.length()) {
                return 0;
            }
            byte[] bytes = this.owner.payload;
            int i = this.offset;
            this.offset = i + 1;
            return bytes[i];
        }

        public final short readShort() {
            int value;
            if (this.offset + 2 <= this.owner.length()) {
                byte[] bytes = this.owner.payload;
                int start = this.offset;
                value = MutableInt.toUnsignedShort(bytes[start + 1], bytes[start]);
                this.offset += 2;
            }
            else if (this.offset < this.owner.length()) {
                byte[] bytes = this.owner.payload;
                int start = this.offset;
                value = bytes[start] & 0xFF;
                this.offset = start + 1;
            }
            else {
                return 0;
            }
            return (short) value;
        }

        /**
         * Reads a compact variable-length short (1 or 2 bytes, 0xC0-prefixed
         * 14-bit form for values >= 192). Returns 0 when no bytes remain.
         */
        public final short readCompactShort() {
            short ch1, ch2;
            if (this.offset < this.owner.length()) {
                ch1 = (short) (this.owner.payload[this.offset] & 0xFF);
                if (ch1 >= 192 && this.offset + 2 <= this.owner.length()) {
                    int i = this.offset;
                    ch2 = (short) MutableInt.toUnsignedShort(this.owner.payload[i + 1], (byte) (ch1 & ~0xC0));
                    this.offset += 2;
                }
                else {
                    ch2 = ch1;
                    this.offset++;
                }
            }
            else {
                return 0;
            }
            return ch2;
        }

        /**
         * Reads a big-endian int from the owner's payload. Returns 0 if the
         * read would run past the end, otherwise reads four bytes in big-endian
         * order and advances the read offset.
         */
        public final int readInt() {
            if (this.offset + 4 <= this.owner.length()) {
                byte[] bytes = this.owner.payload;
                int i = this.offset;
                int value = (bytes[i]      & 0xFF) << 24
                         | (bytes[i + 1] & 0xFF) << 16
                         | (bytes[i + 2] & 0xFF) << 8
                         | (bytes[i + 3] & 0xFF);
                this.offset += 4;
                return value;
            }
            return 0;
        }

        /**
         * Reads all remaining bytes of the packet and returns them as
         * unsigned ints.
         */
        public final int[] readUnsignedBytes() {
            int remaining = remaining();
            if (remaining > remaining()) {
                return null;
            }
            int[] dwResult = new int[remaining];
            for (int i = 0; i < remaining; i++) {
                dwResult[i] = this.owner.payload[this.offset + i] & 255;
            }
            this.offset += remaining;
            return dwResult;
        }
    }
}
