/*
 * Callbacks reporting a task's completion, failure, progress count and progress ratio.
 */
package app.background;

public interface TaskCallback {
    void onComplete();

    void onError(Throwable throwable);

    void onProgress(int progress);

    void onRatio(double ratio);
}
