package mlkit.tasks;

import errors.MlException;

public abstract class ModelTask extends BaseMlTask {
    /**
     * Subclasses perform one request and report failures through MlException.
     */
    public abstract Object runTask(TaskInput request) throws MlException;
}
