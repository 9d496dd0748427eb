package mlkit.tasks;

import java.util.concurrent.Executor;

import async.CancelSource;
import async.CancelToken;
import async.ResultSource;

public final class TrackedExecutor implements Executor {
    public final Executor delegate;
    public final CancelToken cancellationToken;
    public final CancelSource cancelSignal;
    public final ResultSource completer;

    public TrackedExecutor(Executor executor, CancelToken cancellationToken, CancelSource cancelSource, ResultSource resultSource) {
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
            if (cancellationToken.isCancelled()) {
                cancelSignal.cancel();
            } else {
                completer.setError(e);
            }
            throw e;
        }
    }
}
