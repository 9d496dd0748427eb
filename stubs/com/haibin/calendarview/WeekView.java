// Stand-in for CalendarView's WeekView (com.haibin:calendarview), not served by the registry.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/** One row of seven days whose subclasses draw the selection, the mark and the text of each day. */
public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    @Override
    void drawDay(Canvas canvas, Calendar day, int x, int y, boolean hasScheme, boolean isSelected) {
        boolean drawSchemeToo = isSelected && onDrawSelected(canvas, day, x, hasScheme);
        if (hasScheme && (!isSelected || drawSchemeToo)) onDrawScheme(canvas, day, x);
        onDrawText(canvas, day, x, hasScheme, isSelected);
    }

    /** Returns true to have the day's mark drawn over the selection as well. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);
}
