/*
 * Stand-in for ML Kit face mesh detection's FaceMeshDetection (not served here): hands out the
 * stand-in detector.
 */
package com.google.mlkit.vision.facemesh;

public class FaceMeshDetection {

    public static FaceMeshDetector getClient(FaceMeshDetectorOptions options) {
        return new FaceMeshDetector(options);
    }
}
