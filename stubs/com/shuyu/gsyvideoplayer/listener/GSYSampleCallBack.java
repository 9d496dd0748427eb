// Stand-in for GSYVideoPlayer's GSYSampleCallBack (GSYVideoPlayer), not served by the registry.
package com.shuyu.gsyvideoplayer.listener;

/** A VideoAllCallBack that does nothing, to override in part. */
public class GSYSampleCallBack implements VideoAllCallBack {
    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }
}
