package app.background;

import android.os.Handler;
import android.os.Looper;

import background.TaskContext;

/**
 * One video task: the source file, the output path, and the callback that hears of it on the main thread.
 */
public class Task implements TaskContext {
    public final String targetPath;
    public final String sourcePath;
    private final TaskCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());

    Task(Builder builder) {
        targetPath = builder.targetPath;
        sourcePath = builder.sourcePath;
        callback = builder.callback;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    public TaskCallback getCallback() {
        return callback;
    }

    public static class Builder {
        private final String targetPath;
        private String sourcePath;
        private TaskCallback callback;

        public Builder(String targetPath) {
            this.targetPath = targetPath;
        }

        public Builder withSource(String sourcePath) {
            this.sourcePath = sourcePath;
            return this;
        }

        public Builder setCallback(TaskCallback callback) {
            this.callback = callback;
            return this;
        }

        /** Starts the task on the shared pool. */
        public void execute() {
            BackgroundTasks.create().runInBackground(new Task(this));
        }
    }
}
