// Stand-in for CalendarView's MonthView (com.haibin:calendarview), not served by the registry.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/** A month grid whose subclasses draw the selection, the mark and the text of each day. */
public abstract class MonthView extends BaseView {

    public MonthView(Context context) {
        super(context);
    }

    @Override
    void drawDay(Canvas canvas, Calendar day, int x, int y, boolean hasScheme, boolean isSelected) {
        boolean drawSchemeToo = isSelected && onDrawSelected(canvas, day, x, y, hasScheme);
        if (hasScheme && (!isSelected || drawSchemeToo)) onDrawScheme(canvas, day, x, y);
        onDrawText(canvas, day, x, y, hasScheme, isSelected);
    }

    /** Returns true to have the day's mark drawn over the selection as well. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
