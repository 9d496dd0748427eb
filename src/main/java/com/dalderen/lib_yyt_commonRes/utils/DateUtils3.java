/*
 * Both methods use the device's default time zone, so a start timestamp formatted back gives the
 * month's first day.
 */
package com.dalderen.lib_yyt_commonRes.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** The first moment of a date's month, and a timestamp as "yyyy-MM-dd". */
public abstract class DateUtils3 {

    public static Long getMonthStartTimestamp(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Zeroing hour through millisecond after setting day 1 turns, say, 15 March 14:30 into 1
        // March 00:00:00.000.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static String formatTimestamp(Long timestamp) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(timestamp));
    }
}
