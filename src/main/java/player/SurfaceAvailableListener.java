/*
 * Single callback handed the Surface once it is available.
 */
package player;

import android.view.Surface;

/**
 * 只是surface创建的加载监听
 *
 */
public interface SurfaceAvailableListener {
    void onSurfaceAvailable(Surface surface);
}
