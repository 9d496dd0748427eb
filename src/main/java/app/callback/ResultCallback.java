package app.callback;

/**
 * What the Router's task runnables report: start, result, error, stop.
 */
public interface ResultCallback {
    void onStart();

    void onResult(int requestCode);

    void onError(Throwable error);

    void onStop();
}
