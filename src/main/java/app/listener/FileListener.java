/*
 * Callback contract for a file job's start, progress, ready file and finish.
 */
package app.listener;

import java.io.File;

public interface FileListener {

    void onProgress(int progress);

    void onStart();

    void onFileReady(File file);

    void onFinish();
}
