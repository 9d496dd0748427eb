// Stand-in for GSYVideoPlayer's VideoAllCallBack (GSYVideoPlayer), not served by the registry.
package com.shuyu.gsyvideoplayer.listener;

/** What a player tells about its video. */
public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);
}
