package packet;

import app.util.ByteHex;

/**
 * 协议包的拼包
 */
public class PacketBuffer {
    public final byte[] data;
    public int position = 0;

    public PacketBuffer() {
        this(1000);
    }

    public PacketBuffer(int i) {
        this.data = new byte[i];
    }

    public PacketBuffer(byte[] bArr, int i) {
        this((i > 1000 ? i : 1000));
        if (bArr != null && i > 0) {
            if (i > bArr.length) {
                i = bArr.length;
            }
            ByteHex.copyBytesRange(this.data, 0, bArr, 0, i);
            this.position = i;
        }
    }

    public final boolean writeByte(byte b) {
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
        if (this.position + encodedLength > this.data.length) {
            return false;
        }
        ByteHex.copyBytes(this.data, this.position, packet.encode());
        this.position += encodedLength;
        return true;
    }

    public final boolean writeBytes(byte[] bArr, int i) {
        if (bArr == null) {
            return false;
        }
        int min = Math.min(bArr.length, i);
        if (min < 0) {
            min = 0;
        }
        if (this.position + min > this.data.length) {
            return false;
        }
        ByteHex.copyBytesRange(this.data, this.position, bArr, 0, min);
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

        public BufferChainNode(byte[] bArr, int i) {
            this(null, i, null);
        }

        public BufferChainNode(byte[] bArr, int i, BufferChainNode bufferChainNode) {
            super(bArr, i);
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
            BufferChainNode bufferChainNode;
            int i;
            BufferChainNode bufferChainNode2 = this.head;
            int i2 = 0;
            while (true) {
                bufferChainNode = bufferChainNode2;
                i = i2;
                if (bufferChainNode == null) {
                    break;
                }
                bufferChainNode2 = bufferChainNode.getNext();
                i2 = i + 1;
            }
            return i;
        }

        public final int totalBytes() {
            BufferChainNode bufferChainNode;
            int i;
            BufferChainNode bufferChainNode2 = this.head;
            int i2 = 0;
            while (true) {
                bufferChainNode = bufferChainNode2;
                i = i2;
                if (bufferChainNode == null) {
                    break;
                }
                i2 = i + bufferChainNode.getPosition();
                bufferChainNode2 = bufferChainNode.getNext();
            }
            return i;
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
