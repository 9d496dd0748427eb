package app.buffer;

/**
 * The frame buffer an encoder exposes (EncodedFrameSource.buffer, BufferHolder.buffer).
 */
public interface FrameBuffer {
}
