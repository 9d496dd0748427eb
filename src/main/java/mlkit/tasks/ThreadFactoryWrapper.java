/*
 * Thread factory for PriorityExecutor's pool: each thread first installs its own deque through
 * runWithQueue, then runs the worker.
 */
package mlkit.tasks;

import java.util.concurrent.ThreadFactory;

public final class ThreadFactoryWrapper implements ThreadFactory {

    public final ThreadFactory delegate;

    public ThreadFactoryWrapper(ThreadFactory threadFactory) {
        this.delegate = threadFactory;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return delegate.newThread(() -> PriorityExecutor.runWithQueue(runnable));
    }
}
