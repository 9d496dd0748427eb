package mlkit.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import async.AsyncResult;
import async.AsyncResults;
import async.CancelSource;
import async.CancelToken;
import async.ResultSource;
import checks.Checks;
import errors.MlException;

/**
 * Reference-counted task host. Work runs one task at a time through serialExecutor, and initialize
 * runs lazily before the first call. teardown runs when the count returns to zero.
 */
public abstract class BaseMlTask {
    public final AtomicInteger refCount = new AtomicInteger(0);
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final SerialExecutor serialExecutor = new SerialExecutor();

    public abstract void initialize() throws MlException;

    public abstract void teardown();

    public AsyncResult schedule(Executor executor, Callable callable, CancelToken cancellationToken) {
        // Callers must retain before scheduling.
        Checks.checkState(refCount.get() > 0);
        // Already cancelled: return a cancelled result without queueing anything.
        if (cancellationToken.isCancelled()) {
            return AsyncResults.cancelled();
        }
        CancelSource cancellationSource = new CancelSource();
        ResultSource taskCompletionSource = new ResultSource(cancellationSource.token());
        // TrackedExecutor reports a rejected submission through this same result source.
        serialExecutor.submit(new TrackedExecutor(executor, cancellationToken, cancellationSource, taskCompletionSource), () ->
                {
                    // Cancellation is checked before init, before the call and after it, so a
                    // cancelled token never yields a value or an error.
                    if (cancellationToken.isCancelled()) {
                        cancellationSource.cancel();
                        return;
                    }
                    try {
                        Object callResult;
                        try {
                            if (!initialized.get()) {
                                // initialized is set only after success, so a failed initialize is
                                // retried by the next task.
                                initialize();
                                initialized.set(true);
                            }
                            if (cancellationToken.isCancelled()) {
                                cancellationSource.cancel();
                                return;
                            }
                            callResult = callable.call();
                        } catch (RuntimeException runtimeException) {
                            // Unchecked failures are wrapped as MlException with code 13, the same
                            // as CallableRunnable.
                            throw new MlException(
                                    "Internal error has occurred when executing ML Kit tasks",
                                    13,
                                    runtimeException
                            );
                        }
                        if (cancellationToken.isCancelled()) {
                            cancellationSource.cancel();
                            return;
                        }
                        taskCompletionSource.setValue(callResult);
                    } catch (Exception exception) {
                        // A failure after cancellation is reported as cancellation.
                        if (cancellationToken.isCancelled()) {
                            cancellationSource.cancel();
                        } else {
                            taskCompletionSource.setError(exception);
                        }
                    }
                }
        );
        return taskCompletionSource.result();
    }

    public void retain() {
        refCount.incrementAndGet();
    }

    public void release(Executor executor) {
        releaseAsync(executor);
    }

    /**
     * Release is queued behind pending work, so teardown never runs in the middle of a task.
     */
    public AsyncResult releaseAsync(Executor executor) {
            Checks.checkState(refCount.get() > 0);
            ResultSource taskCompletionSource = new ResultSource();
            serialExecutor.submit(
                    executor,
                    () ->
                    {
                        int decrementAndGet = refCount.decrementAndGet();
                        // A negative count means more releases than retains.
                        Checks.checkState(decrementAndGet >= 0);
                        if (decrementAndGet == 0) {
                            teardown();
                            // Reset, so a later retain and schedule initializes again.
                            initialized.set(false);
                        }
                        com.google.android.gms.internal.mlkit_common.c0_2.a();
                        taskCompletionSource.setValue(null);
                    });
            return taskCompletionSource.result();
    }
}
