/*
 * Stand-in for CameraX's androidx.camera.core.ImageCaptureException (androidx.camera is not served
 * here): a photo that could not be taken or saved.
 */
package androidx.camera.core;

public class ImageCaptureException extends Exception {

    public static final int ERROR_FILE_IO = 1;

    private final int imageCaptureError;

    public ImageCaptureException(int imageCaptureError, String message, Throwable cause) {
        super(message, cause);
        this.imageCaptureError = imageCaptureError;
    }

    public int getImageCaptureError() {
        return imageCaptureError;
    }
}
