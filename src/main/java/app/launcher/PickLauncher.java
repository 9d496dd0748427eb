package app.launcher;

import android.content.Intent;

/**
 * Starts an intent whose result comes back to a registered callback.
 */
public interface PickLauncher {
    void launch(Intent intent);
}
