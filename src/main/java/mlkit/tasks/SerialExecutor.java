/*
 * Runs submitted runnables one at a time in submission order, each on the executor given with it.
 * The running flag and the queue, both guarded by lock, decide whether a job starts now or waits.
 * SerialTaskRunnable wraps each job, and its LockedScope calls scheduleNext when the job ends,
 * which starts the next job or clears running. owner holds the thread running the current job.
 */
package mlkit.tasks;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReference;

public class SerialExecutor {
    public final Object lock = new Object();
    public final Queue pendingTasks = new ArrayDeque();
    public final AtomicReference owner = new AtomicReference();
    /**
     * True from the start of one job until scheduleNext finds the queue empty.
     */
    public boolean running;

    public static AtomicReference getOwner(SerialExecutor serialExecutor) {
        return serialExecutor.owner;
    }

    public static void runNext(SerialExecutor serialExecutor) {
        serialExecutor.scheduleNext();
    }

    public void submit(Executor executor, Runnable runnable) {
        // Tasks run one at a time; while one runs, later ones wait in the queue.
        synchronized (lock) {
            if (running) {
                pendingTasks.add(new QueuedTask(executor, runnable, null));
                return;
            } else {
                running = true;
            }
        }
        // Called outside the lock, so a slow or inline executor does not hold the lock.
        runOn(executor, runnable);
    }

    public final void scheduleNext() {
        QueuedTask queuedTask;
        synchronized (lock) {
            if (pendingTasks.isEmpty()) {
                running = false;
                return;
            }
            // Example: A is submitted and runs, while B and C wait. A's end starts B, B's end
            // starts C, and C's end finds the queue empty and clears running.
            queuedTask = (QueuedTask) pendingTasks.remove();
        }
        runOn(queuedTask.executor, queuedTask.runnable);
    }

    public final void runOn(Executor executor, Runnable runnable) {
        Runnable serialTask = new SerialTaskRunnable(this, runnable);
        try {
            executor.execute(serialTask);
        } catch (RejectedExecutionException unused) {
            scheduleNext();
        }
    }
}
