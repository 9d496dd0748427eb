/*
 * Extends EncoderBase with an accessor returning a FrameBuffer.
 */
package media;

import app.buffer.FrameBuffer;
import app.encoder.EncoderBase;

public interface BufferHolder extends EncoderBase {
    FrameBuffer buffer();
}
