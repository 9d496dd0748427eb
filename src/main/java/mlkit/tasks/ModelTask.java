package mlkit.tasks;

import com.google.mlkit.common.MlKitException;

public abstract class ModelTask extends BaseMlTask {
    /**
     * Subclasses perform one request and report failures through MlKitException.
     */
    public abstract Object runTask(TaskInput request) throws MlKitException;
}
