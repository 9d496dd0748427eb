// Stand-in for happy-bubble's BubbleDialog (com.github.xujiaji:happy-bubble), not served by the registry:
// a dialog whose content sits in a BubbleLayout beside the view that was clicked, pointing at it.
package com.xujiaji.happybubble;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class BubbleDialog extends Dialog {

    public enum Position { LEFT, TOP, RIGHT, BOTTOM }

    private BubbleLayout bubbleLayout;
    private View contentView;
    private View clickedView;
    private Position position = Position.TOP;
    private boolean calBar;

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        bubbleLayout = new BubbleLayout(context);
    }

    public BubbleDialog addContentView(View view) {
        contentView = view;
        return this;
    }

    /** The view the bubble points at. */
    public BubbleDialog setClickedView(View view) {
        clickedView = view;
        return this;
    }

    /** Which side of the clicked view the bubble shows on. */
    public BubbleDialog setPosition(Position position) {
        this.position = position;
        return this;
    }

    public BubbleDialog setBubbleLayout(BubbleLayout bubbleLayout) {
        this.bubbleLayout = bubbleLayout;
        return this;
    }

    /** Whether the status bar's height is taken off the clicked view's screen position. */
    public BubbleDialog calBar(boolean calBar) {
        this.calBar = calBar;
        return this;
    }

    /** No dimming behind the bubble. */
    public BubbleDialog setTransParentBackground() {
        Window window = getWindow();
        if (window != null) window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return this;
    }

    @Override
    public void show() {
        if (contentView != null && contentView.getParent() == null) bubbleLayout.addView(contentView);
        bubbleLayout.setLook(BubbleLayout.Look.values()[(position.ordinal() + 2) % 4]);
        setContentView(bubbleLayout);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (clickedView != null) place(window);
        }
        super.show();
    }

    private void place(Window window) {
        int[] location = new int[2];
        clickedView.getLocationOnScreen(location);
        if (calBar) {
            int id = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (id > 0) location[1] -= getContext().getResources().getDimensionPixelSize(id);
        }
        bubbleLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = bubbleLayout.getMeasuredWidth(), h = bubbleLayout.getMeasuredHeight();
        int vx = location[0], vy = location[1], vw = clickedView.getWidth(), vh = clickedView.getHeight();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        switch (position) {
            case BOTTOM:
                lp.x = vx + vw / 2 - w / 2;
                lp.y = vy + vh;
                break;
            case TOP:
                lp.x = vx + vw / 2 - w / 2;
                lp.y = vy - h;
                break;
            case LEFT:
                lp.x = vx - w;
                lp.y = vy + vh / 2 - h / 2;
                break;
            default:
                lp.x = vx + vw;
                lp.y = vy + vh / 2 - h / 2;
                break;
        }
        lp.x = Math.max(0, lp.x);
        lp.y = Math.max(0, lp.y);
        window.setAttributes(lp);
    }
}
