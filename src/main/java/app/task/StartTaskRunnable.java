/*
 * Defers Router.start: run passes the stored callback, with null as the second argument.
 */
package app.task;

import app.args.TaskArgs;
import app.callback.ResultCallback;

public final class StartTaskRunnable implements Runnable {
    public StartTaskRunnable(ResultCallback callback, TaskArgs args) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        Router.start(callback, null);
    }

    public final ResultCallback callback;
}
