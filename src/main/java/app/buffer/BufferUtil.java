/*
 * Supplies a static helper that builds empty byte buffers.
 */
package app.buffer;

import java.nio.ByteBuffer;

public abstract class BufferUtil {

    /**
     * Each call allocates a new zero-capacity heap buffer, so hasRemaining() is false.
     */
    public static ByteBuffer emptyBuffer() {
        return ByteBuffer.allocate(0);
    }

}
