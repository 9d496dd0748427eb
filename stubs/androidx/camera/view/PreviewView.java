/*
 * Stand-in for CameraX's androidx.camera.view.PreviewView (androidx.camera is not served, and no
 * camera picture can be had here): the plain area where the camera picture would show, holding
 * its controller.
 */
package androidx.camera.view;

import android.content.Context;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {

    private CameraController controller;

    public PreviewView(Context context) {
        super(context);
    }

    public CameraController getController() {
        return controller;
    }

    public void setController(CameraController controller) {
        this.controller = controller;
    }
}
