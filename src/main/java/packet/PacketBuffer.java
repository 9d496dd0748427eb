/*
 * Fixed-capacity byte buffer that appends encoded Packet frames or raw bytes at position. When the
 * data would not fit, it returns false and writes nothing. BufferChain grows storage by linking
 * BufferChainNode buffers, starting a new node whenever the tail cannot hold the next write, and
 * can count nodes and total written bytes.
 */
package packet;

import app.util.ByteHex;

/**
 * 协议包的拼包
 */
public class PacketBuffer {
    /**
     * Capacity is fixed at construction; position is both the number of bytes written and the next
     * write index.
     */
    public final byte[] data;
    public int position = 0;

    public PacketBuffer() {
        this(1000);
    }

    public PacketBuffer(int capacity) {
        this.data = new byte[capacity];
    }

    public PacketBuffer(byte[] bytes, int length) {
        // Capacity is at least 1000. For length 1500 and a 1200-byte array it becomes 1500 and
        // position ends at 1200, since the copy is clamped to the array's size.
        this((length > 1000 ? length : 1000));
        if (bytes != null && length > 0) {
            if (length > bytes.length) {
                length = bytes.length;
            }
            ByteHex.copyBytesRange(this.data, 0, bytes, 0, length);
            this.position = length;
        }
    }

    public final boolean writeByte(byte b) {
        // Packet(b) has an empty payload, so a nonzero b encodes to four bytes: marker, type,
        // length 0 and checksum byte. A b of 0 encodes to nothing.
        return writePacket(new Packet(b));
    }

    public final boolean writeTwoBytes(byte b, byte b2) {
        return writePacket(new Packet(b, b2));
    }

    public final int size() {
        return this.position;
    }

    public final boolean writePacket(Packet packet) {
        if (packet == null) {
            return false;
        }
        int encodedLength = packet.encodedLength();
        // The capacity check uses encodedLength before encoding, so a rejected packet leaves the
        // buffer untouched.
        if (this.position + encodedLength > this.data.length) {
            return false;
        }
        ByteHex.copyBytes(this.data, this.position, packet.encode());
        this.position += encodedLength;
        return true;
    }

    public final boolean writeBytes(byte[] bytes, int length) {
        if (bytes == null) {
            return false;
        }
        // The count is clamped to the array size and to zero. Asking for 20 from a 10-byte array
        // writes 10, and a negative length writes nothing but still returns true.
        int min = Math.min(bytes.length, length);
        if (min < 0) {
            min = 0;
        }
        if (this.position + min > this.data.length) {
            return false;
        }
        ByteHex.copyBytesRange(this.data, this.position, bytes, 0, min);
        this.position += min;
        return true;
    }

    public final int getPosition() {
        return this.position;
    }

    public final int remaining() {
        return this.data.length - this.position;
    }

    public static final class BufferChainNode extends PacketBuffer {
        public BufferChainNode next;

        public BufferChainNode(byte[] bytes, int length) {
            this(null, length, null);
        }

        public BufferChainNode(byte[] bytes, int length, BufferChainNode bufferChainNode) {
            super(bytes, length);
            this.next = null;
        }

        public final BufferChainNode getNext() {
            return this.next;
        }
    }

    public static class BufferChain {
        public BufferChainNode head;
        public BufferChainNode tail;


        public final boolean addPacket(Packet packet) {
            if (packet == null) {
                return false;
            }
            byte[] encode = packet.encode();
            return addBytes(encode, encode.length);
        }

        public final boolean addBytes(byte[] bytes, int length) {
            if (bytes == null || bytes.length <= 0) {
                return false;
            }
            if (length > bytes.length) {
                length = bytes.length;
            }
            // A new node is added when the chain is empty or the tail lacks room, so each call's
            // bytes land in one node. The node's capacity is at least length, so the write fits.
            // Example: with 300 bytes left in the tail, adding 400 opens a new 1000-byte node.
            if (this.tail == null || length > this.tail.remaining()) {
                BufferChainNode node = new BufferChainNode(null, length);
                if (this.tail == null) {
                    this.tail = node;
                    this.head = node;
                }
                else {
                    this.tail.next = node;
                    this.tail = node;
                }
            }
            return this.tail.writeBytes(bytes, length);
        }

        public final BufferChainNode getHead() {
            return this.head;
        }

        public final int countNodes() {
            BufferChainNode node;
            int count;
            BufferChainNode nextNode = this.head;
            int nextCount = 0;
            while (true) {
                node = nextNode;
                count = nextCount;
                if (node == null) {
                    break;
                }
                nextNode = node.getNext();
                nextCount = count + 1;
            }
            return count;
        }

        public final int totalBytes() {
            BufferChainNode node;
            int total;
            BufferChainNode nextNode = this.head;
            int nextTotal = 0;
            while (true) {
                node = nextNode;
                total = nextTotal;
                if (node == null) {
                    break;
                }
                // Sums the bytes written in each node, not its capacity.
                nextTotal = total + node.getPosition();
                nextNode = node.getNext();
            }
            return total;
        }

        public final boolean isEmpty() {
            return this.head == null || this.head.getPosition() <= 0;
        }
    }

    @Override
    public String toString() {
        return ByteHex.toHexWithStyle(
                this.data, 0, this.position, ByteHex.HexStyle.WithOx);
    }
}
