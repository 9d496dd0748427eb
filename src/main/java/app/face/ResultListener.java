package app.face;

import com.google.mlkit.vision.facemesh.FaceMesh;

public interface ResultListener {

    /**
     * Single callback that hands over the face found.
     */
    void onResult(FaceMesh faceMesh);
}
