/*
 * Callback for one download: success with an id, progress, or failure.
 */
package com.dalderen.lib_yyt_commonRes.utils;

public interface DownloadCallback {
    void onSuccess(String id);

    void onProgress(int progress);

    void onError();
}
