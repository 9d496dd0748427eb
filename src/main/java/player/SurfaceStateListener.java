/*
 * Four callbacks, for a Surface becoming available, resized, updated and destroyed; only the
 * destroy callback returns a boolean.
 */
package player;

import android.view.Surface;

/**
 * surface 监听
 *
 */
public interface SurfaceStateListener {
    void onSurfaceAvailable(Surface surface);

    void onSurfaceSizeChanged(Surface surface, int width, int height);

    boolean onSurfaceDestroyed(Surface surface);

    void onSurfaceUpdated(Surface surface);
}
