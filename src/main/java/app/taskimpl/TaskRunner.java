package app.taskimpl;

import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import app.task2.OnFailureListener;
import app.task2.OnSuccessListener;
import app.task2.Task;
import app.task2.TaskCompletionSource;

/**
 * Runs callables into tasks, and the helpers Tasks.await uses to wait for one.
 */
public class TaskRunner {

    public static void checkNotMainThread(String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * The value of a successful task; a failed task's exception comes wrapped in an
     * ExecutionException.
     */
    public static Object getResult(Task task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        throw new ExecutionException(task.getException());
    }

    public Task call(Executor executor, Callable callable) {
        TaskCompletionSource source = new TaskCompletionSource();
        executor.execute(() -> {
            try {
                source.setResult(callable.call());
            } catch (Exception exception) {
                source.setException(exception);
            }
        });
        return source.getTask();
    }

    /**
     * Opens its latch on either outcome.
     */
    public static final class AwaitListener implements OnSuccessListener, OnFailureListener {
        public final CountDownLatch latch = new CountDownLatch(1);

        @Override
        public void onSuccess(Object result) {
            latch.countDown();
        }

        @Override
        public void onFailure(Exception exception) {
            latch.countDown();
        }
    }
}
