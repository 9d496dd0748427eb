/*
 * Runnable that uploads one video's cover image: it reads the bridge's current temp file and
 * passes it, with the callback's bean, to uploadFirstPic.
 */
package com.demo.module_yyt_public.web;

public class FirstPicUploadTask implements Runnable {
    public final VideoCompressCallback callback;

    public FirstPicUploadTask(VideoCompressCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        VideoCompressCallback videoCallback = this.callback;
        PhotoWebBridge bridge = videoCallback.bridge;
        bridge.uploadFirstPic(videoCallback.bean, bridge.getTempFile());
    }
}
