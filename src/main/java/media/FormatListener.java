/*
 * Extends EncoderBase with a callback that receives a changed Android MediaFormat.
 */
package media;

import android.media.MediaFormat;

import app.encoder.EncoderBase;

public interface FormatListener extends EncoderBase {
    void onFormatChanged(MediaFormat format);
}
