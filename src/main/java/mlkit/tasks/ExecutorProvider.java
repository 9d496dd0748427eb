/*
 * Chooses an executor: the given one when it is non-null, otherwise the injected Provider's
 * current value.
 */
package mlkit.tasks;

import java.util.concurrent.Executor;

import com.google.firebase.inject.Provider;

public class ExecutorProvider {
    public final Provider executorSupplier;

    public ExecutorProvider(Provider supplier) {
        this.executorSupplier = supplier;
    }

    public Executor resolveExecutor(Executor executor) {
        return executor != null ? executor : (Executor) executorSupplier.get();
    }
}
