/*
 * Stand-in for CameraX's androidx.camera.core.ImageCapture (androidx.camera is not served here):
 * the types of a photo capture into a file. Only the members the face-capture code calls.
 */
package androidx.camera.core;

import android.net.Uri;

import java.io.File;

public final class ImageCapture {

    private ImageCapture() {
    }

    /** Where a captured photo goes. */
    public static final class OutputFileOptions {
        private final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public File getFile() {
            return file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    /** What a finished capture says: the saved file. */
    public static final class OutputFileResults {
        private final Uri savedUri;

        public OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }
}
