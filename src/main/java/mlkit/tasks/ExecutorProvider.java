package mlkit.tasks;

import java.util.concurrent.Executor;

import providers.ValueProvider;

public class ExecutorProvider {
    public final ValueProvider executorSupplier;

    public ExecutorProvider(ValueProvider supplier) {
        this.executorSupplier = supplier;
    }

    /**
     * Returns the given executor, and uses the supplier's value only when it is null.
     */
    public Executor resolveExecutor(Executor executor) {
        return executor != null ? executor : (Executor) executorSupplier.get();
    }
}
