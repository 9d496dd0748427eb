/*
 * Opens a MediaMetadataRetriever on the path, reads the one metadata key that kind selects and
 * parses it as a number, then releases the retriever in the finally block whatever the outcome.
 * Any runtime failure while opening, reading or parsing returns 0.
 */
package com.dalderen.lib_yyt_commonRes.utils;

import android.media.MediaMetadataRetriever;

import java.io.IOException;

/**
 * One property of a video file: 0 width, 1 height (pixels), 2 bitrate (bits per second),
 * 3 duration (seconds); 0 when it can't be read.
 */
public abstract class VideoInfoUtils {

    public static int getVideoInfo(String path, int kind) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value;
            switch (kind) {
                case 0:
                    value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                    break;
                case 1:
                    value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                    break;
                case 2:
                    value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
                    break;
                case 3:
                    value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    // The duration key is in milliseconds, so "12345" becomes 12; integer division
                    // drops the remainder.
                    return value == null ? 0 : (int) (Long.parseLong(value) / 1000);
                default:
                    return 0;
            }
            // A missing key gives 0; text that is not an int throws NumberFormatException, which
            // the catch below turns into 0.
            return value == null ? 0 : Integer.parseInt(value);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException e) {
                // Nothing held.
            }
        }
    }
}
