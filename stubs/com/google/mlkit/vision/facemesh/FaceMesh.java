/*
 * Stand-in for ML Kit face mesh detection's FaceMesh (com.google.mlkit:face-mesh-detection is
 * not served here): one detected face, of which the callers read the bounding box.
 */
package com.google.mlkit.vision.facemesh;

import android.graphics.Rect;

public class FaceMesh {

    private final Rect boundingBox;

    public FaceMesh(Rect boundingBox) {
        this.boundingBox = boundingBox;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }
}
