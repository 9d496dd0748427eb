/*
 * Holds one outcome behind a single lock: a result or an exception, set exactly once by setResult
 * or setException. Completion copies the waiting listeners of that outcome under the lock, clears
 * both lists, and then calls the copies outside the lock. Listeners of the other outcome are
 * dropped without being called.
 */
package app.taskimpl;

import java.util.ArrayList;
import java.util.List;

import app.task2.OnFailureListener;
import app.task2.OnSuccessListener;
import app.task2.Task;

/**
 * The task that a TaskCompletionSource settles. Listeners added before completion run when it
 * completes, on the completing thread; listeners added after it run at once.
 */
public class DefaultTask extends Task {

    /**
     * Guards every field below, so readers on other threads see the completed state whole.
     */
    private final Object lock = new Object();
    private final List<OnSuccessListener> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            // A null result still counts as success; only a stored exception makes it a failure.
            return complete && exception == null;
        }
    }

    @Override
    public Object getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                // A failed task throws here, with its exception wrapped in a RuntimeException,
                // rather than returning null.
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public Task addOnSuccessListener(OnSuccessListener listener) {
        synchronized (lock) {
            if (!complete) {
                successListeners.add(listener);
                return this;
            }
        }
        // Already complete, so the listener runs now on the caller's thread, and only for a
        // successful task.
        if (isSuccessful()) {
            listener.onSuccess(result);
        }
        return this;
    }

    @Override
    public Task addOnFailureListener(OnFailureListener listener) {
        synchronized (lock) {
            if (!complete) {
                failureListeners.add(listener);
                return this;
            }
        }
        if (exception != null) {
            listener.onFailure(exception);
        }
        return this;
    }

    public void setResult(Object value) {
        List<OnSuccessListener> toCall;
        synchronized (lock) {
            // A second completion, by either method, throws IllegalStateException and changes
            // nothing.
            checkNotComplete();
            complete = true;
            result = value;
            toCall = new ArrayList<>(successListeners);
            successListeners.clear();
            // Failure listeners are cleared as well, because this outcome will never reach them.
            failureListeners.clear();
        }
        // Called after the lock is released, so listener code never runs while holding the task's
        // lock.
        for (OnSuccessListener listener : toCall) {
            listener.onSuccess(value);
        }
    }

    public void setException(Exception error) {
        // Checked before taking the lock, so a null leaves the task incomplete.
        if (error == null) {
            throw new NullPointerException("Exception must not be null");
        }
        List<OnFailureListener> toCall;
        synchronized (lock) {
            checkNotComplete();
            complete = true;
            exception = error;
            toCall = new ArrayList<>(failureListeners);
            successListeners.clear();
            failureListeners.clear();
        }
        for (OnFailureListener listener : toCall) {
            listener.onFailure(error);
        }
    }

    /**
     * Callers must hold the lock.
     */
    private void checkNotComplete() {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
