// Stand-in for CalendarView (com.haibin:calendarview), not served by the registry: a week-day bar over a month
// grid (or one week row), day selection, marked days (schemes), paging by month or week.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {
    /**
     * The year range is fixed in this stub, while the library takes it from the min_year and
     * max_year attributes or from setRange.
     */
    private static final int MIN_YEAR = 1971;
    private static final int MAX_YEAR = 2055;

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekDays);
    }

    final Map<String, Calendar> schemes = new HashMap<>();
    Calendar selected;
    boolean onlyCurrentMode;
    private boolean fixMode;
    private boolean weekMode;
    private boolean monthViewScrollable = true;
    private boolean weekViewScrollable = true;
    private int shownYear;
    private int shownMonth;
    private final MonthView monthView;
    private final WeekView weekView;
    private final GestureDetector swipes;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;
    private OnWeekChangeListener weekChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String monthClass = null;
        String weekClass = null;
        // Custom month_view and week_view classes are matched by attribute name alone, whatever
        // their namespace. Every other attribute the library reads from XML, such as colours, row
        // height, week start and year range, is ignored here.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("month_view".equals(attrs.getAttributeName(i))) monthClass = attrs.getAttributeValue(i);
            if ("week_view".equals(attrs.getAttributeName(i))) weekClass = attrs.getAttributeValue(i);
        }
        MonthView month = create(context, monthClass);
        monthView = month != null ? month : new DefaultMonthView(context);
        WeekView week = create(context, weekClass);
        weekView = week != null ? week : new DefaultWeekView(context);
        monthView.owner = this;
        weekView.owner = this;

        LinearLayout weekBar = new LinearLayout(context);
        // The bar and the grid always start on Sunday, while the library's week_start_with
        // attribute can start them on another day.
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView label = new TextView(context);
            label.setText(name);
            label.setGravity(Gravity.CENTER);
            weekBar.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(weekView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        swipes = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Paging happens only on a finished horizontal fling and switches at once, with
                // none of the sliding pager the library uses, so a slow drag changes nothing.
                if (e1 == null || Math.abs(velocityX) < Math.abs(velocityY)) return false;
                if (weekMode ? !weekViewScrollable : !monthViewScrollable) return false;
                if (e2.getX() < e1.getX()) scrollToNext();
                else scrollToPre();
                return true;
            }
        });

        selected = Calendar.of(getCurYear(), getCurMonth(), getCurDay());
        shownYear = selected.getYear();
        shownMonth = selected.getMonth();
        showWeek(false);
    }

    @SuppressWarnings("unchecked")
    private static <T> T create(Context context, String className) {
        if (className == null) return null;
        try {
            return (T) Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("calendar view class " + className, e);
        }
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        weekChangeListener = listener;
    }

    /** Marks days: each value's scheme and colour show on the day its key (Calendar.toString()) names. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes.clear();
        if (schemeDates != null) schemes.putAll(schemeDates);
        monthView.invalidate();
        weekView.invalidate();
    }

    public void setMonthViewScrollable(boolean scrollable) {
        monthViewScrollable = scrollable;
    }

    public void setWeekViewScrollable(boolean scrollable) {
        weekViewScrollable = scrollable;
    }

    public void setYearViewScrollable(boolean scrollable) {
        // There is no year view here.
    }

    /** Every month shows six rows. */
    public void setFixMode() {
        fixMode = true;
        refreshDays();
    }

    /** Days of the neighbouring months are left blank and can't be picked. */
    public void setOnlyCurrentMode() {
        onlyCurrentMode = true;
        refreshDays();
    }

    public void scrollToCurrent() {
        scrollToCalendar(getCurYear(), getCurMonth(), getCurDay());
    }

    public void scrollToCalendar(int year, int month, int day) {
        select(Calendar.of(year, month, day), false);
    }

    /** The next month (or week, when only the week row shows). */
    public void scrollToNext() {
        page(1);
    }

    public void scrollToPre() {
        page(-1);
    }

    private void page(int step) {
        if (weekMode) {
            select(addDays(selected, 7 * step), false);
            return;
        }
        int index = shownYear * 12 + shownMonth - 1 + step;
        int year = index / 12;
        int month = index % 12 + 1;
        boolean todayMonth = year == getCurYear() && month == getCurMonth();
        select(Calendar.of(year, month, todayMonth ? getCurDay() : 1), false);
    }

    void onDayClicked(Calendar day) {
        select(Calendar.of(day.getYear(), day.getMonth(), day.getDay()), true);
    }

    private void select(Calendar day, boolean isClick) {
        if (day.getYear() < MIN_YEAR || day.getYear() > MAX_YEAR) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(day);
            return;
        }
        List<Calendar> oldWeek = weekDays(selected);
        boolean monthChanged = day.getYear() != shownYear || day.getMonth() != shownMonth;
        selected = day;
        shownYear = day.getYear();
        shownMonth = day.getMonth();
        refreshDays();
        selected.currentMonth = true;
        if (selectListener != null) selectListener.onCalendarSelect(selected, isClick);
        if (weekChangeListener != null && !oldWeek.get(0).sameDay(weekDays(day).get(0))) {
            weekChangeListener.onWeekChange(weekDays(day));
        }
        if (monthChanged && monthChangeListener != null) monthChangeListener.onMonthChange(shownYear, shownMonth);
    }

    /** Only the week row (true) or the whole month (false); CalendarLayout switches it. */
    void showWeek(boolean week) {
        // The switch happens at once, while the library's CalendarLayout animates the fold between
        // month and week.
        weekMode = week;
        monthView.setVisibility(week ? GONE : VISIBLE);
        weekView.setVisibility(week ? VISIBLE : GONE);
        refreshDays();
    }

    private void refreshDays() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(shownYear, shownMonth - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int cells = fixMode ? 42 : (offset + first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) + 6) / 7 * 7;
        List<Calendar> days = new ArrayList<>();
        Calendar start = addDays(Calendar.of(shownYear, shownMonth, 1), -offset);
        for (int i = 0; i < cells; i++) days.add(addDays(start, i));
        monthView.setItems(days);
        weekView.setItems(weekDays(selected));
    }

    private List<Calendar> weekDays(Calendar day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(day.getYear(), day.getMonth() - 1, day.getDay());
        Calendar start = addDays(day, java.util.Calendar.SUNDAY - c.get(java.util.Calendar.DAY_OF_WEEK));
        List<Calendar> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) days.add(addDays(start, i));
        return days;
    }

    private Calendar addDays(Calendar day, int days) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(day.getYear(), day.getMonth() - 1, day.getDay());
        c.add(java.util.Calendar.DAY_OF_MONTH, days);
        Calendar result = Calendar.of(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                c.get(java.util.Calendar.DAY_OF_MONTH));
        result.currentMonth = result.getYear() == shownYear && result.getMonth() == shownMonth;
        return result;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        swipes.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void invalidate() {
        super.invalidate();
        if (monthView != null) monthView.invalidate();
        if (weekView != null) weekView.invalidate();
    }

    /** Draws a day: a ring when selected, a dot in the scheme's colour, the date and the lunar day. */
    private static void drawPlainDay(BaseView view, Canvas canvas, Calendar calendar, int x, int y,
                                     boolean hasScheme, boolean isSelected) {
        int cx = x + view.mItemWidth / 2;
        if (isSelected) {
            view.mSelectedPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(cx, y + view.mItemHeight / 2f, Math.min(view.mItemWidth, view.mItemHeight) / 2f - 2,
                    view.mSelectedPaint);
        }
        if (hasScheme) {
            Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
            dot.setColor(calendar.getSchemeColor());
            canvas.drawCircle(cx, y + view.mItemHeight - view.mItemHeight / 8f, view.mItemHeight / 16f, dot);
        }
        Paint text = calendar.isCurrentDay() ? view.mCurDayTextPaint
                : calendar.isCurrentMonth() ? view.mCurMonthTextPaint : view.mOtherMonthTextPaint;
        canvas.drawText(String.valueOf(calendar.getDay()), cx, y + view.mTextBaseLine - view.mItemHeight / 6f, text);
        canvas.drawText(calendar.getLunar(), cx, y + view.mTextBaseLine + view.mItemHeight / 10f,
                calendar.isCurrentDay() ? view.mCurDayLunarTextPaint : view.mCurMonthLunarTextPaint);
    }

    static final class DefaultMonthView extends MonthView {
        DefaultMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            drawPlainDay(this, canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    static final class DefaultWeekView extends WeekView {
        DefaultWeekView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
            drawPlainDay(this, canvas, calendar, x, 0, hasScheme, isSelected);
        }
    }
}
