// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (GSYVideoPlayer), not served by the registry:
// the player with a cover image and a play/pause button.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {
    private final ImageView startButton;
    private View thumbImageView;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) (56 * context.getResources().getDisplayMetrics().density);
        startButton = new ImageView(context);
        startButton.setOnClickListener(v -> {
            if (mCurrentState == CURRENT_STATE_PLAYING) onVideoPause();
            else if (mCurrentState == CURRENT_STATE_PAUSE) onVideoResume();
            else startPlayLogic();
        });
        addView(startButton, new LayoutParams(size, size, Gravity.CENTER));
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /** The cover shown until the video plays. */
    public void setThumbImageView(View view) {
        if (thumbImageView != null) removeView(thumbImageView);
        thumbImageView = view;
        addView(view, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setStateAndUi(mCurrentState);
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        if (startButton == null) return;
        boolean playing = state == CURRENT_STATE_PLAYING;
        startButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        // The cover is visible only in the normal state, so it stays hidden after completion,
        // unlike GSYVideoPlayer, which shows the cover again when a video completes.
        if (thumbImageView != null) {
            thumbImageView.setVisibility(state == CURRENT_STATE_NORMAL ? VISIBLE : GONE);
        }
    }
}
