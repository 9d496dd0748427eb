package com.dalderen.lib_yyt_commonRes.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Month and weekday helpers of the calendars and statistics screens, in the default time zone.
 * Dates as text are "yyyy-MM-dd", months "yyyy-MM"; weekdays are Chinese ("星期一", "周一").
 */
public abstract class DateUtils2 {

    private static final String[] WEEKDAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    private static final String[] WEEKDAYS_SHORT = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    private static Calendar dayStart(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /** The text parsed with the pattern, or null when it does not match. */
    public static Date parseDate(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static Date getNow() {
        return new Date();
    }

    /** Today at 00:00. */
    public static Date getDayBegin() {
        return dayStart(Calendar.getInstance()).getTime();
    }

    public static Date getTodayStart() {
        return getDayBegin();
    }

    /** The first of this month at 00:00. */
    public static Date getBeginDayOfMonth() {
        Calendar calendar = dayStart(Calendar.getInstance());
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    public static Date getCurrentMonthStart() {
        return getBeginDayOfMonth();
    }

    /** The last day of this month at 00:00. */
    public static Date getCurrentMonthEnd() {
        Calendar calendar = dayStart(Calendar.getInstance());
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar.getTime();
    }

    /** Every day of the month (0-based as Calendar.MONTH) from startDay to its end, at 00:00. */
    public static List<Date> getDatesOfMonth(int year, int month, int startDay) {
        Calendar calendar = dayStart(Calendar.getInstance());
        calendar.set(year, month, 1);
        int last = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<Date> dates = new ArrayList<>();
        for (int day = startDay; day <= last; day++) {
            calendar.set(Calendar.DAY_OF_MONTH, day);
            dates.add(calendar.getTime());
        }
        return dates;
    }

    /** "yyyy-MM-dd" of the first day of the date's month. */
    public static String getMonthStartDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return format(calendar.getTime(), "yyyy-MM-dd");
    }

    /** "yyyy-MM-dd" of the last day of the date's month. */
    public static String getMonthEndDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format(calendar.getTime(), "yyyy-MM-dd");
    }

    /** "yyyy-MM-01 00:00:00" of the month of a "yyyy-MM-dd" (or "yyyy-MM") date. */
    public static String getMonthStartDateTime(String date) {
        Date parsed = parseMonth(date);
        return parsed == null ? "" : getMonthStartDate(parsed) + " 00:00:00";
    }

    /** The last day of the month of a "yyyy-MM-dd" (or "yyyy-MM") date, at 23:59:59. */
    public static String getMonthEndDateTime(String date) {
        Date parsed = parseMonth(date);
        return parsed == null ? "" : getMonthEndDate(parsed) + " 23:59:59";
    }

    private static Date parseMonth(String text) {
        return text == null ? null : parseDate(text.length() > 7 ? text.substring(0, 7) : text, "yyyy-MM");
    }

    public static String formatYearMonth(Date date) {
        return date == null ? "" : format(date, "yyyy-MM");
    }

    /** A month as "yyyy-MM" ("2024-3" and "2024-03-15" give "2024-03"); unreadable text stays. */
    public static String normalizeYearMonth(String month) {
        Date parsed = month == null ? null : parseDate(month.length() > 7 ? month.substring(0, 7) : month, "yyyy-MM");
        return parsed == null ? month : format(parsed, "yyyy-MM");
    }

    /** The month before a "yyyy-MM" month ("2024-01" gives "2023-12"). */
    public static String getPreviousMonth(String month) {
        return addMonths(month, -1);
    }

    /** The month after a "yyyy-MM" month ("2024-12" gives "2025-01"). */
    public static String getNextMonth(String month) {
        return addMonths(month, 1);
    }

    private static String addMonths(String month, int months) {
        Date parsed = parseMonth(normalizeYearMonth(month));
        if (parsed == null) {
            return month;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsed);
        calendar.add(Calendar.MONTH, months);
        return format(calendar.getTime(), "yyyy-MM");
    }

    public static String getCurrentYearMonth() {
        return format(new Date(), "yyyy-MM");
    }

    /** This month, 1 to 12, as text. */
    public static String getCurrentMonth() {
        return String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    public static Integer getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static String formatDate(long millis) {
        return format(new Date(millis), "yyyy-MM-dd");
    }

    public static String formatDateTime(long millis) {
        return format(new Date(millis), "HH:mm");
    }

    public static String formatDotDateTime(long millis) {
        return format(new Date(millis), "yyyy.MM.dd HH:mm");
    }

    /** "星期一" … of a "yyyy-MM-dd" date; "" when the text is no date. */
    public static String getChineseWeekday(String date) {
        Date parsed = parseDate(date, "yyyy-MM-dd");
        if (parsed == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsed);
        return WEEKDAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** "周一" … of an instant. */
    public static String getWeekdayName(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return WEEKDAYS_SHORT[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String getCurrentWeekdayName() {
        return getWeekdayName(System.currentTimeMillis());
    }

    /** Monday 1 to Sunday 7 of a "yyyy-MM-dd" date; 0 when the text is no date. */
    public static int getWeekdayIndex(String date) {
        Date parsed = parseDate(date, "yyyy-MM-dd");
        if (parsed == null) {
            return 0;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsed);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        return dayOfWeek == Calendar.SUNDAY ? 7 : dayOfWeek - 1;
    }
}
