/*
 * Owns one DefaultTask and exposes it through getTask. Producers finish it by calling setResult or
 * setException, which pass straight through to that task.
 */
package app.task2;

import app.taskimpl.DefaultTask;

/**
 * 任务源，用于控制任务的结果
 */
public class TaskCompletionSource {

    public final DefaultTask mTask = new DefaultTask();

    public Task getTask() {
        return mTask;
    }

    /**
     * 失败
     */
    public void setException(Exception exception) {
        mTask.setException(exception);
    }

    /**
     * 成功
     */
    public void setResult(Object result) {
        mTask.setResult(result);
    }
}
