/*
 * Executor that posts each command to the SharedHandler singleton's handler, creating that
 * singleton on first use.
 */
package mlkit.tasks;

import java.util.concurrent.Executor;

public enum MainThreadExecutor implements Executor {
    INSTANCE;

    @Override
    public final void execute(Runnable command) {
        SharedHandler.getHandler(SharedHandler.getInstance()).post(command);
    }
}
