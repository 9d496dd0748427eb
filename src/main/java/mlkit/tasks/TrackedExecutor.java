/*
 * Executor wrapper that BaseMlTask.schedule gives to its SerialExecutor. If the delegate throws on
 * execute, the scheduled task does not stay pending. It is canceled when the caller's token asked
 * for cancellation and failed with the exception otherwise.
 */
package mlkit.tasks;

import java.util.concurrent.Executor;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TrackedExecutor implements Executor {
    public final Executor delegate;
    public final CancellationToken cancellationToken;
    public final CancellationTokenSource cancelSignal;
    public final TaskCompletionSource completer;

    public TrackedExecutor(Executor executor, CancellationToken cancellationToken, CancellationTokenSource cancelSource, TaskCompletionSource resultSource) {
        this.delegate = executor;
        this.cancellationToken = cancellationToken;
        this.cancelSignal = cancelSource;
        this.completer = resultSource;
    }

    @Override
    public final void execute(Runnable command) {
        try {
            delegate.execute(command);
        } catch (RuntimeException e) {
            if (cancellationToken.isCancellationRequested()) {
                cancelSignal.cancel();
            } else {
                completer.setException(e);
            }
            // Rethrown so SerialExecutor.runOn sees a RejectedExecutionException and moves on; any
            // other runtime exception propagates to whoever called submit or scheduleNext.
            throw e;
        }
    }
}
