package com.dalderen.lib_yyt_commonRes.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** A picked date ("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd") in another pattern. */
public abstract class DateConvertUtils {

    private static final String[] INPUT_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /** The date in the pattern; text in none of the input patterns is answered unchanged. */
    public static String convertDateFormat(String date, String pattern) {
        if (date == null) {
            return null;
        }
        for (String input : INPUT_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(input, Locale.CHINA);
            format.setLenient(false);
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).format(format.parse(date.trim()));
            } catch (ParseException e) {
                // Try the next pattern.
            }
        }
        return date;
    }
}
