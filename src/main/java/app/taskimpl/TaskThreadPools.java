package app.taskimpl;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The thread pools behind TaskExecutors.
 */
public final class TaskThreadPools {

    /**
     * Grows with blocking work and lets idle threads go.
     */
    public static ExecutorService newIoExecutor() {
        return Executors.newCachedThreadPool();
    }

    /**
     * One thread per core for computation.
     */
    public static Executor newBackgroundExecutor() {
        return Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
    }
}
