/*
 * Encoder contract that creates an input Surface from a MediaFormat and receives output-format
 * changes.
 */
package app.codec;

import android.media.MediaFormat;
import android.view.Surface;

import app.encoder.EncoderBase;

public interface EncoderCallback extends EncoderBase {
    Surface createInputSurface(MediaFormat fmt);

    void onOutputFormatChanged(MediaFormat fmt);
}
