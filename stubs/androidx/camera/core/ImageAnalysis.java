/*
 * Stand-in for CameraX's androidx.camera.core.ImageAnalysis (androidx.camera is not served here):
 * only its Analyzer, which gets the camera's frames.
 */
package androidx.camera.core;

public final class ImageAnalysis {

    private ImageAnalysis() {
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }
}
