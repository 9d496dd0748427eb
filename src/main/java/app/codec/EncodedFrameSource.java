/*
 * Encoder contract that also exposes a frame buffer and a surface handle.
 */
package app.codec;

import app.buffer.FrameBuffer;
import app.surface.Surfaces.SurfaceHandle;

import app.encoder.EncoderBase;

public interface EncodedFrameSource extends EncoderBase {
    FrameBuffer buffer();

    SurfaceHandle getSurface();
}
