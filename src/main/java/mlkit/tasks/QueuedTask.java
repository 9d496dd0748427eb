/*
 * One waiting SerialExecutor job: the runnable and the executor it is handed to when its turn
 * comes.
 */
package mlkit.tasks;

import java.util.concurrent.Executor;

public final class QueuedTask {
    public final Executor executor;

    public final Runnable runnable;

    public QueuedTask(Executor executor, Runnable runnable, TaskToken token) {
        this.executor = executor;
        this.runnable = runnable;
    }
}
