/*
 * Forwards task results from a TaskContext to its TaskCallback by posting each call to the
 * context's Handler. The callback therefore runs on the thread of that Handler's Looper rather
 * than on the caller's thread. The Handler and callback are read once, at construction.
 */
package callback;

import android.os.Handler;

import app.background.TaskCallback;
import background.TaskContext;

public class MainThreadCallback {
    public final Handler handler;
    public final TaskCallback callback;

    public MainThreadCallback(TaskContext context) {
        handler = context.getHandler();
        callback = context.getCallback();
    }

    public void onSuccess() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onComplete();
            }
        });
    }

    public void onError(final Throwable throwable) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(throwable);
            }
        });

    }

    /**
     * onRate maps to onRatio and onCode to onProgress; the value is captured as final so the
     * posted Runnable can use it.
     */
    public void onRate(final double ratio) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onRatio(ratio);
            }
        });
    }

    public void onCode(final int progress) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onProgress(progress);
            }
        });
    }
}
