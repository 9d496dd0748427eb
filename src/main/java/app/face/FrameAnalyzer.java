package app.face;

import androidx.camera.core.d_2;

import com.dalderen.lib_yyt_commonRes.widget.face.GraphicOverlay;

public interface FrameAnalyzer {

    /**
     * Gets one image with the overlay to draw on; stop ends the analysis.
     */
    void analyze(d_2 image, GraphicOverlay overlay);
    void stop();
}
