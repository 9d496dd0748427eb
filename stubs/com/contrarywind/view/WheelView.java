// Stand-in for Android-PickerView's WheelView (com.contrarywind:wheelview), not served by the registry.
// Written from its callers, the fling helpers app.wheel.FlingTask / app.wheel.WheelHandler /
// wheel2.WheelFlingListener: the scroll state they move, a fling, snapping to an item, and the
// messages they send (1000 redraw, 2000 snap, 3000 item chosen). Nothing in the tree gives it items.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Has no adapter setter and so never holds items, draws nothing and selects nothing, unlike the
 * library's wheel, which takes its items from a WheelAdapter.
 */
public class WheelView extends View {

    public enum ACTION { CLICK, FLING, DAGGLE }

    private static final int VISIBLE_ITEMS = 7;

    private final List<String> items = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private ScheduledFuture<?> future;
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1000) invalidate();
            else if (msg.what == 2000) smoothScroll(ACTION.FLING);
            else if (msg.what == 3000) onItemSelected();
        }
    };
    private final float itemHeight;
    private float totalScrollY;
    private int initPosition;
    private int selectedItem;
    private boolean loop;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextSize(18 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        itemHeight = 40 * density;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public boolean isLoop() {
        return loop;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public int getItemsCount() {
        return items.size();
    }

    public void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
    }

    /** Flings the wheel: the speed drops 20 each tick until it stops, then the wheel snaps to an item. */
    public void scrollBy(float velocityY) {
        cancelFuture();
        final float[] velocity = {Math.max(-2000f, Math.min(2000f, velocityY))};
        future = executor.scheduleWithFixedDelay(() -> {
            if (Math.abs(velocity[0]) <= 20f) {
                cancelFuture();
                handler.sendEmptyMessage(2000);
                return;
            }
            totalScrollY -= (int) (velocity[0] / 100f);
            velocity[0] += velocity[0] < 0 ? 20f : -20f;
            handler.sendEmptyMessage(1000);
        }, 0, 5, TimeUnit.MILLISECONDS);
    }

    /** Moves the wheel so that an item sits exactly in the middle, then reports it. */
    public void smoothScroll(ACTION action) {
        cancelFuture();
        if (!loop && !items.isEmpty()) {
            float top = -initPosition * itemHeight;
            float bottom = (items.size() - 1 - initPosition) * itemHeight;
            totalScrollY = Math.max(top, Math.min(bottom, totalScrollY));
        }
        // The wheel jumps to the item at once instead of easing there in small timed steps as the
        // library does.
        totalScrollY = Math.round(totalScrollY / itemHeight) * itemHeight;
        invalidate();
        handler.sendEmptyMessageDelayed(3000, 200);
    }

    /** The item in the middle becomes the selected one. */
    public void onItemSelected() {
        if (items.isEmpty()) return;
        int index = initPosition + Math.round(totalScrollY / itemHeight);
        // The index is only stored; no listener exists here, while the library passes the chosen
        // item to its OnItemSelectedListener.
        selectedItem = loop ? Math.floorMod(index, items.size()) : Math.max(0, Math.min(items.size() - 1, index));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                (int) (itemHeight * VISIBLE_ITEMS));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        int first = initPosition + (int) Math.floor(totalScrollY / itemHeight) - VISIBLE_ITEMS / 2 - 1;
        for (int i = first; i <= first + VISIBLE_ITEMS + 2; i++) {
            int index = loop && !items.isEmpty() ? Math.floorMod(i, items.size()) : i;
            if (index < 0 || index >= items.size()) continue;
            float y = centerY + (i - initPosition) * itemHeight - totalScrollY;
            textPaint.setAlpha(index == selectedItem ? 255 : 128);
            canvas.drawText(items.get(index), getWidth() / 2f, y + textPaint.getTextSize() / 3, textPaint);
        }
    }
}
