/*
 * Reference-counted base for an ML task whose setup, teardown and scheduled work all run one at a
 * time on its own SerialExecutor. Callers must call retain before schedule or releaseAsync, and
 * both check that the count is above zero. Each schedule call queues a job that runs initialize on
 * first use, runs the callable and completes the returned Task. Cancellation seen at any
 * checkpoint turns that Task into a canceled one. releaseAsync queues its decrement behind earlier
 * work, and the last release runs teardown and clears initialized, so the next job initializes
 * again.
 */
package mlkit.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.common.internal.Preconditions;
import com.google.mlkit.common.MlKitException;

public abstract class BaseMlTask {
    /**
     * Number of current holders; retain raises it at once, while the decrement happens later
     * inside a serial job.
     */
    public final AtomicInteger refCount = new AtomicInteger(0);
    /**
     * Read and written only inside serial jobs, so initialize and teardown never overlap each
     * other or a running callable.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final SerialExecutor serialExecutor = new SerialExecutor();

    public abstract void initialize() throws MlKitException;

    public abstract void teardown();

    public Task schedule(Executor executor, Callable callable, CancellationToken cancellationToken) {
        // Scheduling without a prior retain fails here with IllegalStateException.
        Preconditions.checkState(refCount.get() > 0);
        if (cancellationToken.isCancellationRequested()) {
            return Tasks.forCanceled();
        }
        // Cancelling this internal source cancels the returned task, because the completion source
        // is built on its token; the caller's token is only polled at the checkpoints below.
        CancellationTokenSource cancellationSource = new CancellationTokenSource();
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource(cancellationSource.getToken());
        // The TrackedExecutor wrapper settles the task if the executor throws on execute, so a
        // rejected job does not leave the Task pending.
        serialExecutor.submit(new TrackedExecutor(executor, cancellationToken, cancellationSource, taskCompletionSource), () ->
                {
                    if (cancellationToken.isCancellationRequested()) {
                        cancellationSource.cancel();
                        return;
                    }
                    try {
                        Object callResult;
                        try {
                            // If initialize throws, initialized stays false, so the next scheduled
                            // job tries again; its MlKitException reaches the outer catch
                            // unchanged.
                            if (!initialized.get()) {
                                initialize();
                                initialized.set(true);
                            }
                            if (cancellationToken.isCancellationRequested()) {
                                cancellationSource.cancel();
                                return;
                            }
                            callResult = callable.call();
                        } catch (RuntimeException runtimeException) {
                            // Unchecked failures are wrapped as MlKitException with code 13, the same
                            // as CallableRunnable.
                            throw new MlKitException(
                                    "Internal error has occurred when executing ML Kit tasks",
                                    13,
                                    runtimeException
                            );
                        }
                        // A result computed after cancellation was requested is discarded, and the
                        // task ends canceled.
                        if (cancellationToken.isCancellationRequested()) {
                            cancellationSource.cancel();
                            return;
                        }
                        taskCompletionSource.setResult(callResult);
                    } catch (Exception exception) {
                        if (cancellationToken.isCancellationRequested()) {
                            cancellationSource.cancel();
                        } else {
                            taskCompletionSource.setException(exception);
                        }
                    }
                }
        );
        // Returned at once; it completes only when the serial job runs.
        return taskCompletionSource.getTask();
    }

    public void retain() {
        refCount.incrementAndGet();
    }

    /**
     * Same as releaseAsync, but the completion Task is dropped.
     */
    public void release(Executor executor) {
        releaseAsync(executor);
    }

    public Task releaseAsync(Executor executor) {
            // This check sees the count before any already-queued releases have run, which is why
            // the decrement is checked again inside the job.
            Preconditions.checkState(refCount.get() > 0);
            TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
            serialExecutor.submit(
                    executor,
                    () ->
                    {
                        // Example: with two retains, the first release leaves 1 and skips
                        // teardown. The second release leaves 0, so it runs teardown and resets
                        // initialized.
                        int decrementAndGet = refCount.decrementAndGet();
                        Preconditions.checkState(decrementAndGet >= 0);
                        if (decrementAndGet == 0) {
                            teardown();
                            initialized.set(false);
                        }
                        com.google.android.gms.internal.mlkit_common.zzrr.zza();
                        taskCompletionSource.setResult(null);
                    });
            return taskCompletionSource.getTask();
    }
}
