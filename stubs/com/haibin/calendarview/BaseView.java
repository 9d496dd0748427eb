// Stand-in for CalendarView's shared day-grid view (com.haibin:calendarview), not served by the registry.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Draws rows of days seven to a row and reports a tapped day to its CalendarView. */
public abstract class BaseView extends View {
    /**
     * These colours are fixed in this stub, while the library takes them from the CalendarView's
     * XML attributes.
     */
    protected Paint mCurMonthTextPaint = textPaint(0xFF333333);
    protected Paint mOtherMonthTextPaint = textPaint(0xFFBBBBBB);
    protected Paint mCurMonthLunarTextPaint = textPaint(0xFF999999);
    protected Paint mCurDayTextPaint = textPaint(0xFFE53935);
    protected Paint mCurDayLunarTextPaint = textPaint(0xFFE53935);
    protected Paint mSchemeTextPaint = textPaint(0xFF333333);
    protected Paint mSelectedPaint = textPaint(0x503F51B5);
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;

    CalendarView owner;
    final List<Calendar> items = new ArrayList<>();

    public BaseView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mCurDayTextPaint, mSchemeTextPaint}) {
            p.setTextSize(15 * density);
        }
        for (Paint p : new Paint[]{mCurMonthLunarTextPaint, mCurDayLunarTextPaint}) {
            p.setTextSize(10 * density);
        }
        // The row height is a fixed 56dp here, while the library reads it from the calendar_height
        // attribute.
        mItemHeight = (int) (56 * density);
    }

    private static Paint textPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    public void onPreviewHook() {
    }

    void setItems(List<Calendar> days) {
        items.clear();
        items.addAll(days);
        requestLayout();
        invalidate();
    }

    int rows() {
        return (items.size() + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, mItemHeight * Math.max(rows(), 1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = getWidth() / 7;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.bottom + metrics.top) / 2;
        onPreviewHook();
        Map<String, Calendar> schemes = owner == null ? null : owner.schemes;
        Calendar selected = owner == null ? null : owner.selected;
        for (int i = 0; i < items.size(); i++) {
            Calendar day = items.get(i);
            if (owner != null && owner.onlyCurrentMode && !day.isCurrentMonth()) continue;
            Calendar scheme = schemes == null ? null : schemes.get(day.toString());
            if (scheme != null) {
                day.setScheme(scheme.getScheme());
                day.setSchemeColor(scheme.getSchemeColor());
            } else {
                day.setScheme(null);
            }
            boolean isSelected = day.sameDay(selected);
            drawDay(canvas, day, (i % 7) * mItemWidth, (i / 7) * mItemHeight, scheme != null, isSelected);
        }
    }

    abstract void drawDay(Canvas canvas, Calendar day, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0) {
            int index = ((int) event.getY() / mItemHeight) * 7 + Math.min((int) event.getX() / mItemWidth, 6);
            if (index >= 0 && index < items.size() && owner != null
                    && !(owner.onlyCurrentMode && !items.get(index).isCurrentMonth())) {
                owner.onDayClicked(items.get(index));
            }
        }
        return true;
    }
}
