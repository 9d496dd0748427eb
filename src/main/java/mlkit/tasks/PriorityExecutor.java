/*
 * Executor backed by a fixed pool with one thread per available processor; idle threads, core ones
 * included, end after 60 seconds. Each pool thread gets a thread-local deque from
 * ThreadFactoryWrapper. When code inside a running task calls execute, one command can wait on
 * that deque and run on the same thread after the current task returns. Further nested commands,
 * and every call from other threads, go to the pool.
 */
package mlkit.tasks;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import com.google.android.gms.common.internal.Preconditions;

public class PriorityExecutor extends com.google.android.gms.internal.mlkit_common.zzav {
    /**
     * Null on threads that ThreadFactoryWrapper did not create, which is how execute tells pool
     * threads apart.
     */
    public static final ThreadLocal<Deque<Runnable>> threadQueue = new ThreadLocal<>();
    public final ThreadPoolExecutor executor;

    public PriorityExecutor() {
        ThreadFactory defaultThreadFactory = Executors.defaultThreadFactory();
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        // Core and maximum size are equal and the queue is unbounded, so extra work waits in the
        // queue instead of adding threads.
        executor = new ThreadPoolExecutor(availableProcessors, availableProcessors, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new ThreadFactoryWrapper(defaultThreadFactory));
        executor.allowCoreThreadTimeOut(true);
    }

    public static void runWithQueue(Runnable runnable) {
        // A fresh deque for the worker's whole life, installed before the pool's worker loop
        // starts.
        threadQueue.set(new ArrayDeque());
        runnable.run();
    }

    /**
     * The running command stays at the head until it finishes, so a size above 1 tells a nested
     * call that a drain is already looping. Example: A runs with size 1, and A's execute(B) makes
     * the size 2 and returns. A finishes, the head is removed and B runs. The deque then empties
     * and the loop stops.
     */
    public static void drain(Deque<Runnable> deque, Runnable runnable) {
        Preconditions.checkNotNull(deque);
        deque.add(runnable);
        if (deque.size() > 1) {
            return;
        }
        do {
            runnable.run();
            deque.removeFirst();
            runnable = deque.peekFirst();
        } while (runnable != null);
    }

    @Override
    public final ExecutorService zzb() {
        return executor;
    }

    @Override
    public final Object zza() {
        return executor;
    }

    @Override
    public final void execute(Runnable command) {
        // On a pool thread the task is queued behind the running one; otherwise it goes to the pool.
        Deque<Runnable> deque = threadQueue.get();
        // Size above 1 means one nested command is already waiting, so the next goes to the pool.
        // An empty deque belongs to a task submitted to the pool directly, and there the command
        // runs inline at once.
        if (deque == null || deque.size() > 1) {
            executor.execute(() -> drain(threadQueue.get(), command));
            return;
        }
        drain(deque, command);
    }
}
