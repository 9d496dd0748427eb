/*
 * Holds shared executors in one static instance: an IO ExecutorService and a background Executor,
 * both from TaskThreadPools. It also holds a DirectExecutor that runs each Runnable on the calling
 * thread.
 */
package app.task2;

import app.taskimpl.TaskThreadPools;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class TaskExecutors {

    public static final TaskExecutors instance = new TaskExecutors();
    public final ExecutorService ioExecutor = TaskThreadPools.newIoExecutor();
    public final Executor directExecutor = new DirectExecutor();
    public final Executor backgroundExecutor = TaskThreadPools.newBackgroundExecutor();

    public static ExecutorService getIoExecutor() {
        return instance.ioExecutor;
    }

    public static Executor getBackgroundExecutor() {
        return instance.backgroundExecutor;
    }

    public static final class DirectExecutor implements Executor {
        @Override
        public final void execute(Runnable runnable) {
            // The Runnable runs synchronously, so any exception it throws propagates to whoever
            // called execute.
            runnable.run();
        }
    }
}
