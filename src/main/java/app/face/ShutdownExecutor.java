/*
 * Wraps another Executor so that, once shutdown sets the shared stopped flag, new tasks are
 * dropped and already queued tasks skip running; the flag is checked at submit time and again when
 * the delegate runs the task.
 */
package app.face;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class ShutdownExecutor implements Executor {

    public final Executor delegate;
    public final AtomicBoolean stopped = new AtomicBoolean();

    public ShutdownExecutor(Executor executor) {
        this.delegate = executor;
    }

    public final void runIfActive(Runnable runnable) {
        if (stopped.get()) return;
        runnable.run();
    }

    @Override
    public void execute(Runnable runnable) {
        if (stopped.get()) return;
        delegate.execute(() -> runIfActive(runnable));
    }

    public void shutdown() {
        stopped.set(true);
    }
}
