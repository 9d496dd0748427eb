// Stand-in for GSYVideoPlayer's GSYVideoView (GSYVideoPlayer), not served by the registry:
// plays a video with android.widget.VideoView (MediaPlayer) and keeps the play state.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public abstract class GSYVideoView extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected final VideoView videoView;
    protected String mUrl;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected VideoAllCallBack mVideoAllCallBack;

    public GSYVideoView(Context context) {
        this(context, null);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnPreparedListener(mp -> {
            if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mUrl);
        });
        videoView.setOnCompletionListener(mp -> {
            setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
            if (mVideoAllCallBack != null) mVideoAllCallBack.onAutoComplete(mUrl);
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            setStateAndUi(CURRENT_STATE_ERROR);
            return true;
        });
    }

    /** Sets the video to play; caching while playing isn't done here, the stream is read directly. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        // The title argument is ignored here, unlike GSYVideoPlayer, whose StandardGSYVideoPlayer
        // shows it in its title bar.
        mUrl = url;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void startPlayLogic() {
        if (mUrl == null) return;
        // The state is set to playing right after VideoView.start(), before the video is prepared,
        // whereas GSYVideoPlayer stays in the preparing state until its player reports that it is
        // prepared.
        setStateAndUi(CURRENT_STATE_PREPAREING);
        videoView.setVideoURI(Uri.parse(mUrl));
        videoView.start();
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            videoView.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            videoView.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
    }
}
