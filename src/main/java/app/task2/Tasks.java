/*
 * Offers static helpers over Task. call submits a Callable to the shared IO executor through one
 * static TaskRunner. await blocks a thread other than the UI thread until the task completes, then
 * returns its result.
 */
package app.task2;

import app.taskimpl.TaskRunner;

import java.util.concurrent.Callable;

public abstract class Tasks {

    public static TaskRunner taskRunner = new TaskRunner();

    public static Object await(Task task) {
        try {
            TaskRunner.checkNotMainThread("await must not be called on the UI thread");
            // A task that has already completed returns its result at once, without registering
            // listeners.
            if (task.isComplete()) {
                return TaskRunner.getResult(task);
            }
            // One listener is registered for both success and failure, so its latch opens
            // whichever way the task ends.
            TaskRunner.AwaitListener onComplete = new TaskRunner.AwaitListener();
            task.addOnSuccessListener(onComplete).addOnFailureListener(onComplete);
            onComplete.latch.await();
            return TaskRunner.getResult(task);
        } catch (Throwable throwable) {
            // Any Throwable, checked ones included, leaves await unchanged and unwrapped, even
            // though await declares none.
            throw sneakyThrow(throwable);
        }
    }

    public static Task call(Callable callable) {
        return taskRunner.call(app.task2.TaskExecutors.getIoExecutor(), callable);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is. The RuntimeException
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
