// Stand-in for the EZVIZ open SDK (vendor, not served): a live-view player. No camera can be reached
// here, so startRealPlay() draws nothing and sends the handler the SDK's "real play failed" message
// (what 103) with an ErrorInfo saying that no device answered.
package com.videogo.openapi;

import android.os.Handler;
import android.view.SurfaceHolder;

import com.videogo.errorlayer.ErrorInfo;

public class EZPlayer {
    /** The message the SDK sends when real play fails. */
    private static final int MSG_REALPLAY_PLAY_FAIL = 103;

    private final String url;
    private Handler handler;
    private SurfaceHolder surfaceHolder;

    EZPlayer(String url) {
        this.url = url;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public boolean setSurfaceHold(SurfaceHolder holder) {
        this.surfaceHolder = holder;
        return true;
    }

    public boolean startRealPlay() {
        if (handler != null) {
            ErrorInfo info = new ErrorInfo();
            info.description = "no device answered for " + url;
            handler.obtainMessage(MSG_REALPLAY_PLAY_FAIL, info).sendToTarget();
        }
        return false;
    }

    public boolean stopRealPlay() {
        return true;
    }

    public boolean release() {
        handler = null;
        surfaceHolder = null;
        return true;
    }
}
