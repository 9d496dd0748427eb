package com.dalderen.lib_yyt_commonRes.utils;

import android.widget.TextView;

import com.dalderen.lib_yyt_commonRes.widget.DatePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times of the forms' date pickers ("yyyy-MM-dd HH:mm") and the stamps put into upload file names.
 */
public abstract class TimeUtils {

    private static final String PICKER_PATTERN = "yyyy-MM-dd HH:mm";

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** The picker's latest selectable time: the end of the year 2100. */
    public static String getFarFutureDate() {
        return "2100-12-31 23:59";
    }

    public static String formatCalendar(Calendar calendar) {
        return format(calendar.getTime(), PICKER_PATTERN);
    }

    public static String getCurrentDateTime() {
        return format(new Date(), PICKER_PATTERN);
    }

    /** Ten minutes from now as "yyyyMMddHHmmss", for upload file names. */
    public static String getNowPlusTenMinutes() {
        return format(new Date(System.currentTimeMillis() + 10 * 60 * 1000L), "yyyyMMddHHmmss");
    }

    /** Now as "yyyyMMddHHmmss", for upload file names. */
    public static String getCurrentTime() {
        return format(new Date(), "yyyyMMddHHmmss");
    }

    public static long getTimeStamp() {
        return System.currentTimeMillis();
    }

    public static long getTimestamp() {
        return System.currentTimeMillis();
    }

    /**
     * True when start lies before end; both in the picker's form, or as dates alone. Text that is no
     * time counts as not before.
     */
    public static boolean isStartBeforeEnd(String start, String end) {
        String pattern = start != null && start.length() > 10 ? PICKER_PATTERN : "yyyy-MM-dd";
        return isStartBeforeEndFormat(start, end, pattern);
    }

    public static boolean isStartBeforeEndFormat(String start, String end, String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            return dateFormat.parse(start).before(dateFormat.parse(end));
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }

    /** True when the first time lies before the second (same forms as isStartBeforeEnd). */
    public static boolean isBefore(String first, String second) {
        return isStartBeforeEnd(first, second);
    }

    /**
     * Opens the picker on the label's time; a label with no time of its own (empty, or a prompt
     * such as "请选择") opens it on now.
     */
    public static void fillTimeOrNow(TextView label, DatePickerDialog picker) {
        String text = label.getText().toString().trim();
        picker.show(text.isEmpty() ? getCurrentDateTime() : text);
    }

    public static void showPicker(TextView label, DatePickerDialog picker) {
        fillTimeOrNow(label, picker);
    }

    public static void showDatePicker(TextView label, DatePickerDialog picker) {
        fillTimeOrNow(label, picker);
    }

    /** Opens the picker on now. */
    public static void setNowTime(DatePickerDialog picker) {
        picker.show(getCurrentDateTime());
    }
}
