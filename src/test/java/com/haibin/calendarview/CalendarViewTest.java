/*
 * Exercises CalendarView's month grid, paging, tap selection, scheme marking and lunar names
 * inside a plain Activity. setUp builds the view and takes its MonthView as child 1. It scrolls to
 * 10 February 2024, records every select, out-of-range and month callback as a string in events,
 * and lays the view out 700 px wide. Tests read the month's cells from monthView.items, whose
 * order follows the grid from the top-left Sunday. One test also shows that a month_view attribute
 * chooses the MonthView subclass by class name.
 */
package com.haibin.calendarview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalendarViewTest {
    private CalendarView calendarView;
    private MonthView monthView;
    /**
     * Callbacks in the order they fire, for example "select 20240301" then "month 2024-3"; a tap
     * adds " click" to the select entry.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        calendarView = new CalendarView(activity);
        activity.setContentView(calendarView);
        monthView = (MonthView) calendarView.getChildAt(1);
        calendarView.scrollToCalendar(2024, 2, 10);
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
                events.add("out " + calendar);
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                events.add("select " + calendar + (isClick ? " click" : ""));
            }
        });
        calendarView.setOnMonthChangeListener((year, month) -> events.add("month " + year + "-" + month));
        // The width is fixed at 700 and the height left open so the view picks its own, which is
        // then used for layout.
        calendarView.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        calendarView.layout(0, 0, 700, calendarView.getMeasuredHeight());
    }

    @Test
    public void monthIsLaidOutInWeeksFromSunday() {
        // February 2024 starts on a Thursday and has 29 days: five rows from Sunday 28 January.
        assertEquals(35, monthView.items.size());
        assertEquals("20240128", monthView.items.get(0).toString());
        assertFalse(monthView.items.get(0).isCurrentMonth());
        // Sunday-first columns put Thursday at index 4, so 1 February is item 4; the last item,
        // index 34, is 28 January plus 34 days, which is 2 March.
        assertEquals("20240201", monthView.items.get(4).toString());
        assertTrue(monthView.items.get(4).isCurrentMonth());
        assertEquals("20240302", monthView.items.get(34).toString());
    }

    @Test
    public void pagingAndTappingAnotherMonthsDaySelectAndTellTheMonth() {
        calendarView.scrollToNext();
        // Paging forward selects the next month's first day before the month callback, and neither
        // is marked as a click.
        assertEquals("[select 20240301, month 2024-3]", events.toString());

        events.clear();
        calendarView.scrollToCalendar(2024, 2, 10);
        // The view is drawn once at its laid-out size before the tap; events is cleared after the
        // scroll and again after drawing, so only the tap's callbacks remain.
        calendarView.draw(new Canvas(Bitmap.createBitmap(700, calendarView.getHeight(), Bitmap.Config.ARGB_8888)));
        events.clear();
        // The first cell, top left, is 28 January.
        long now = SystemClock.uptimeMillis();
        monthView.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        // Tapping a day outside the shown month selects it as a click and reports January as the
        // month.
        assertEquals("[select 20240128 click, month 2024-1]", events.toString());
    }

    @Test
    public void layoutNamesTheMonthViewClass() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CalendarView fromLayout = new CalendarView(activity, Robolectric.buildAttributeSet()
                .addAttribute(com.quavenix.xbkz.R.attr.month_view, DotMonthView.class.getName()).build());
        assertTrue(fromLayout.getChildAt(1) instanceof DotMonthView);
    }

    /**
     * A MonthView subclass whose draw hooks do nothing; it is public and static with a (Context)
     * constructor, so it can be created from its class name.
     */
    public static class DotMonthView extends MonthView {
        public DotMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            return false;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        }
    }

    @Test
    public void schemesAreMatchedByDayAndLunarDaysAreNamed() {
        Map<String, Calendar> schemes = new HashMap<>();
        Calendar late = Calendar.of(2024, 2, 14);
        late.setScheme("迟到");
        late.setSchemeColor(0xffe69138);
        // Schemes are keyed by the day's string form, here 20240214.
        schemes.put(late.toString(), late);
        calendarView.setSchemeDate(schemes);
        // The month view is drawn after setSchemeDate, and only then are its cells read.
        monthView.draw(new Canvas(Bitmap.createBitmap(700, monthView.getMeasuredHeight(), Bitmap.Config.ARGB_8888)));

        // 1 February sits at index 4, so 14 February is 13 further on; the 15th, one more, has no
        // scheme.
        Calendar drawn = monthView.items.get(4 + 13);
        assertEquals("20240214", drawn.toString());
        assertEquals("迟到", drawn.getScheme());
        assertEquals(0xffe69138, drawn.getSchemeColor());
        assertEquals(null, monthView.items.get(4 + 14).getScheme());

        // 10 February 2024 is the lunar new year; the 24th is the fifteenth of the first month.
        assertEquals("正月", Calendar.of(2024, 2, 10).getLunar());
        assertEquals("十五", Calendar.of(2024, 2, 24).getLunar());
        assertEquals("初二", Calendar.of(2024, 2, 11).getLunar());
    }
}
