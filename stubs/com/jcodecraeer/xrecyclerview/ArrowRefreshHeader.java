// Stand-in for XRecyclerView's pull-to-refresh header (com.jcodecraeer:xrecyclerview), not served by the registry.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The header row of an XRecyclerView: grows as the list is pulled down and shows the refresh state. */
public class ArrowRefreshHeader extends LinearLayout {
    /**
     * The library also has a done state that shows briefly after a refresh; this stub has only
     * these three states.
     */
    static final int STATE_NORMAL = 0;
    static final int STATE_RELEASE_TO_REFRESH = 1;
    static final int STATE_REFRESHING = 2;

    /**
     * This stub shows no arrow image that turns as the list is pulled, unlike the library's
     * header.
     */
    private final ProgressBar progressBar;
    private final TextView stateText;
    private final TextView timeText;
    private final int refreshHeight;
    private int state = STATE_NORMAL;
    private long lastRefreshTime;

    public ArrowRefreshHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        refreshHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        progressBar = new ProgressBar(context);
        stateText = new TextView(context);
        timeText = new TextView(context);
        timeText.setVisibility(GONE);
        addView(progressBar, new LayoutParams(refreshHeight / 2, refreshHeight / 2));
        addView(stateText);
        addView(timeText);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        setState(STATE_NORMAL);
    }

    public void setRefreshTimeVisible(boolean show) {
        timeText.setVisibility(show ? VISIBLE : GONE);
    }

    int getState() {
        return state;
    }

    int getVisibleHeight() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        return lp == null ? 0 : lp.height;
    }

    void setVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = Math.max(0, height);
        setLayoutParams(lp);
    }

    /** Follows the finger; returns nothing, the height tells the state. */
    void onMove(float delta) {
        if (state == STATE_REFRESHING) return;
        setVisibleHeight(getVisibleHeight() + (int) delta);
        setState(getVisibleHeight() > refreshHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
    }

    /** On release: true when pulled far enough to start a refresh. */
    boolean releaseAction() {
        boolean refresh = state == STATE_RELEASE_TO_REFRESH;
        if (refresh) {
            startRefreshing();
        } else if (state != STATE_REFRESHING) {
            setVisibleHeight(0);
        }
        return refresh;
    }

    void startRefreshing() {
        setState(STATE_REFRESHING);
        setVisibleHeight(refreshHeight);
    }

    /**
     * Here the header collapses at once, whereas the library first shows its done state and
     * collapses shortly after.
     */
    void refreshComplete() {
        lastRefreshTime = System.currentTimeMillis();
        setState(STATE_NORMAL);
        setVisibleHeight(0);
    }

    private void setState(int newState) {
        state = newState;
        progressBar.setVisibility(newState == STATE_REFRESHING ? VISIBLE : GONE);
        stateText.setText(newState == STATE_REFRESHING ? "正在刷新..."
                : newState == STATE_RELEASE_TO_REFRESH ? "释放立即刷新" : "下拉刷新");
        timeText.setText(lastRefreshTime == 0 ? "" : "上次更新: "
                + new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(lastRefreshTime)));
    }
}
