/*
 * Declares a consumer that takes a camera ImageProxy together with a GraphicOverlay, and can be
 * stopped.
 */
package app.face;

import androidx.camera.core.ImageProxy;

import com.dalderen.lib_yyt_commonRes.widget.face.GraphicOverlay;

public interface FrameAnalyzer {

    void analyze(ImageProxy image, GraphicOverlay overlay);
    void stop();
}
