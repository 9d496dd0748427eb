// Stand-in for CalendarLayout (com.haibin:calendarview), not served by the registry: holds a CalendarView and
// switches it between the whole month and the selected day's week.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setModeOnlyWeekView() {
        showWeek(true);
    }

    public void setModeOnlyMonthView() {
        showWeek(false);
    }

    /** Folds the month up to the selected day's week. */
    public boolean shrink() {
        return showWeek(true);
    }

    public boolean expand() {
        return showWeek(false);
    }

    private boolean showWeek(boolean week) {
        CalendarView calendarView = findCalendarView(this);
        if (calendarView == null) return false;
        calendarView.showWeek(week);
        return true;
    }

    private static CalendarView findCalendarView(View view) {
        if (view instanceof CalendarView) return (CalendarView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                CalendarView found = findCalendarView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
