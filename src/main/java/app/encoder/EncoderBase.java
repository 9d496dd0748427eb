package app.encoder;

/**
 * Common type of the encoder hooks (EncodedFrameSource, EncoderCallback, BufferHolder, FormatListener).
 */
public interface EncoderBase {
}
