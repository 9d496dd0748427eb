/*
 * Builds background work items and runs them on the shared ThreadPool, where newEntry starts a
 * Task.Builder for a target path and runInBackground hands a finished Task to TaskRunner.
 */
package app.background;

import runner.TaskRunner;

import pool.ThreadPool;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public class BackgroundTasks {

    public static BackgroundTasks create() {
        return new BackgroundTasks();
    }

    public static Task.Builder newEntry(String targetPath) {
        return new Task.Builder(targetPath);
    }

    /** Runs the task on the shared thread pool. */
    public Future runInBackground(final Task task) {
        // The Callable lets an InterruptedException from TaskRunner.run reach the returned Future,
        // whose get then throws it wrapped in an ExecutionException.
        return ThreadPool.get().submit(new Callable<Void>() {
            @Override
            public Void call() throws InterruptedException {
                TaskRunner.run(task);
                return null;
            }
        });
    }
}
