/*
 * Checks pure date helpers with fixed inputs. 2024 is a leap year, so its February ends on the
 * 29th, while February 2023 gives 28 days.
 */
package com.dalderen.lib_yyt_commonRes.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** The month and weekday texts the calendar and statistics screens show, the pickers' order check, and a date the lists show as the server sent it. */
public class DateUtils2Test {

    @Test
    public void monthsAndWeekdays() {
        assertEquals("星期一", DateUtils2.getChineseWeekday("2024-01-01"));
        assertEquals("星期日", DateUtils2.getChineseWeekday("2024-03-31"));
        // The index runs Monday 1 to Sunday 7, not Calendar's Sunday-first numbering.
        assertEquals(1, DateUtils2.getWeekdayIndex("2024-01-01"));
        assertEquals(7, DateUtils2.getWeekdayIndex("2024-03-31"));
        // Going back a month crosses the year: 2024-01 becomes 2023-12.
        assertEquals("2023-12", DateUtils2.getPreviousMonth("2024-01"));
        // A single-digit month gets its leading zero.
        assertEquals("2024-03", DateUtils2.normalizeYearMonth("2024-3"));
        Date february = DateUtils2.parseDate("2024-02-10", "yyyy-MM-dd");
        assertEquals("2024-02-01", DateUtils2.getMonthStartDate(february));
        assertEquals("2024-02-29", DateUtils2.getMonthEndDate(february));
        // The end-of-month date-time is the last second of the last day.
        assertEquals("2024-02-29 23:59:59", DateUtils2.getMonthEndDateTime("2024-02-10"));

        // The month is Calendar's zero-based constant; the list holds each day of that month, so
        // entry 27, the last, is still in February.
        List<Date> days = DateUtils2.getDatesOfMonth(2023, Calendar.FEBRUARY, 1);
        assertEquals(28, days.size());
        assertEquals("2023-02", DateUtils2.formatYearMonth(days.get(27)));
    }

    @Test
    public void pickerOrder() {
        assertTrue(TimeUtils.isStartBeforeEnd("2024-01-01 08:00", "2024-01-01 09:30"));
        assertFalse(TimeUtils.isStartBeforeEnd("2024-01-02", "2024-01-01"));
        // A time that cannot be parsed compares as false instead of throwing.
        assertFalse(TimeUtils.isBefore("not a time", "2024-01-01"));
        assertTrue(TimeUtils.isStartBeforeEndFormat("2023-12-31", "2024-01-01", "yyyy-MM-dd"));
    }

    @Test
    public void anUnparseableDateIsShownAsItCame() {
        // Empty input gives empty output.
        assertEquals("", DateUtils.normalizeDate(""));
    }
}
