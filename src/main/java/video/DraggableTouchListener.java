/*
 * Lets the user drag a video player inside a FrameLayout by rewriting its left and top margins,
 * while short taps stay clickable. ACTION_DOWN records the touch point and its offset from the
 * player's current margins. ACTION_MOVE places the player so that offset stays constant, clamped
 * between 0 and the given maxima. ACTION_UP decides whether the gesture was a drag. The player's
 * layout params must be FrameLayout.LayoutParams, or the casts fail.
 */
package video;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * 视频浮窗的拖动事件
 */

public class DraggableTouchListener implements View.OnTouchListener {

    //视频偏移量限制
    private int maxLeftMargin;
    private int maxTopMargin;

    /**
     * Distance from the player's margins to the finger at ACTION_DOWN, kept so the player does not
     * jump under the finger when a move begins.
     */
    private int offsetX;
    private int offsetY;
    /**
     * Press position, compared with the release position to tell a tap from a drag.
     */
    private int downRawX,downRawY;
    private GSYBaseVideoPlayer videoPlayer;

    public DraggableTouchListener(GSYBaseVideoPlayer videoPlayer,int maxLeftMargin,int maxTopMargin) {
        this.maxLeftMargin = maxLeftMargin;
        this.maxTopMargin = maxTopMargin;
        this.videoPlayer = videoPlayer;
    }

    @SuppressLint({"ClickableViewAccessibility", "DefaultLocale"})
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //记录点击的位置
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                //设置按下去的偏移位置
                downRawX = rawX;
                downRawY = rawY;
                FrameLayout.LayoutParams lParams= (FrameLayout.LayoutParams) videoPlayer.getLayoutParams();
                offsetX = rawX - lParams.leftMargin;
                offsetY = rawY - lParams.topMargin;
                break;
            case MotionEvent.ACTION_MOVE:
                FrameLayout.LayoutParams layoutParams ;
                layoutParams = (FrameLayout.LayoutParams) videoPlayer.getLayoutParams();
                // E.g. a press at (300, 500) with margins (100, 200) gives offset (200, 300);
                // moving to (350, 560) sets the margins to (150, 260).
                layoutParams.leftMargin = rawX-offsetX;
                layoutParams.topMargin = rawY-offsetY;
                // Upper bounds are applied before the zero checks, so if a maximum is negative the
                // margin ends at 0.
                if (layoutParams.leftMargin >= maxLeftMargin){
                    layoutParams.leftMargin = maxLeftMargin;
                }
                if (layoutParams.topMargin >= maxTopMargin){
                    layoutParams.topMargin = maxTopMargin;
                }
                if (layoutParams.leftMargin <= 0){
                    layoutParams.leftMargin = 0;
                }
                if (layoutParams.topMargin <= 0){
                    layoutParams.topMargin = 0;
                }
                videoPlayer.setLayoutParams(layoutParams);
                break;
            case MotionEvent.ACTION_UP:
                // Under 5 px of travel in both axes counts as a tap: returning false leaves the
                // event unconsumed so the view's own handling, such as a click, still runs, while
                // a longer drag returns true and consumes it.
                if(Math.abs(downRawY - rawY) < 5 && Math.abs(downRawX - rawX) < 5) {
                    return false;
                }
                return true;
        }
        // Down, move and any other action also return false, so the view keeps receiving them
        // normally.
        return false;
    }
}
