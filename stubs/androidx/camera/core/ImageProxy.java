/*
 * Stand-in for CameraX's androidx.camera.core.ImageProxy (androidx.camera is not served here):
 * one camera frame as the analyzer gets it. Only the members the face-capture code calls.
 */
package androidx.camera.core;

import android.graphics.Bitmap;

public interface ImageProxy extends AutoCloseable {

    int getWidth();

    int getHeight();

    ImageInfo getImageInfo();

    /**
     * The frame as an ARGB bitmap.
     */
    Bitmap toBitmap();

    @Override
    void close();
}
