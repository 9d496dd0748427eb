// Stand-in for XRecyclerView's load-more footer (com.jcodecraeer:xrecyclerview), not served by the registry.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** The footer row of an XRecyclerView: shows "loading" while more is loaded and "no more" at the end. */
public class LoadingMoreFooter extends LinearLayout {
    static final int STATE_LOADING = 0;
    static final int STATE_COMPLETE = 1;
    static final int STATE_NO_MORE = 2;

    private final ProgressBar progressBar;
    private final TextView text;
    private final int height;
    String loadingHint = "正在加载...";
    String noMoreHint = "没有更多了";

    public LoadingMoreFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        height = (int) (48 * context.getResources().getDisplayMetrics().density);
        progressBar = new ProgressBar(context);
        text = new TextView(context);
        addView(progressBar, new LayoutParams(height / 2, height / 2));
        addView(text);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        setState(STATE_COMPLETE);
    }

    void setState(int state) {
        progressBar.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
        text.setText(state == STATE_NO_MORE ? noMoreHint : loadingHint);
        ViewGroup.LayoutParams lp = getLayoutParams();
        // A finished load shrinks this row to zero height, while the library's footer hides itself
        // with GONE and shows its own done text.
        lp.height = state == STATE_COMPLETE ? 0 : height;
        setLayoutParams(lp);
    }
}
