package background;

import android.os.Handler;

import app.background.TaskCallback;

/**
 * Where a running task reports to: the callback, and the handler whose thread hears it.
 */
public interface TaskContext {
    Handler getHandler();

    TaskCallback getCallback();
}
