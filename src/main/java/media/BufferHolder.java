package media;

import buffer.FrameBuffer;
import codec.EncoderBase;

/**
 * An EncoderBase that also exposes its FrameBuffer.
 */
public interface BufferHolder extends EncoderBase {
    FrameBuffer buffer();
}
