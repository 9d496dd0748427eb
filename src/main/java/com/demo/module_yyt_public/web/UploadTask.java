/*
 * Runnable that uploads a video's cover image by passing the owner task's bridge, its photo bean
 * and the bridge's current temp file to uploadFirstPicNow.
 */
package com.demo.module_yyt_public.web;

public class UploadTask implements Runnable {
    public final VideoCompressUploadTask owner;

    public UploadTask(VideoCompressUploadTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        VideoCompressUploadTask task = owner;
        X5WebActivity.WebJsBridge bridge = task.bridge;

        X5WebActivity.WebJsBridge.uploadFirstPicNow(bridge, task.photo, X5WebActivity.WebJsBridge.getTempFile(bridge));
    }
}
