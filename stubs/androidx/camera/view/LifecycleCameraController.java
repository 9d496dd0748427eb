/*
 * Stand-in for CameraX's androidx.camera.view.LifecycleCameraController (androidx.camera is not
 * served here): a CameraController bound to a lifecycle; see CameraController for what it does.
 */
package androidx.camera.view;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

public final class LifecycleCameraController extends CameraController {

    private LifecycleOwner lifecycleOwner;

    public LifecycleCameraController(Context context) {
    }

    public void bindToLifecycle(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public void unbind() {
        this.lifecycleOwner = null;
    }
}
