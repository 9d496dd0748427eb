/*
 * Receives the result of a file download. On success it passes the downloaded file and the stored
 * title to the bridge's share routine. On success or error it closes the loading dialog, and it
 * ignores progress reports.
 */
package com.demo.module_yyt_public.web;

import com.dalderen.lib_yyt_commonRes.utils.DownloadCallback;
import com.dalderen.lib_yyt_commonRes.utils.LoadingDialogUtils;

import java.io.File;

public class UploadCallback implements DownloadCallback {
    public final X5WebActivity.WebJsBridge bridge;
    public final String title;

    public UploadCallback(X5WebActivity.WebJsBridge bridge, String title) {
        this.bridge = bridge;
        this.title = title;
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onSuccess(String path) {
        X5WebActivity.WebJsBridge.shareFileNow(bridge, new File(path), title);

        LoadingDialogUtils.dismissLoading();
    }

    @Override
    public void onError() {
        LoadingDialogUtils.dismissLoading();
    }
}
