/*
 * Static helpers that convert between date strings, Date values and epoch milliseconds using
 * SimpleDateFormat, which parses leniently and formats in the default time zone and locale. Most
 * string-to-string helpers parse with a fixed pattern, sometimes shift the day, and reformat,
 * returning their input unchanged when parsing fails. parseDate and parseMonth throw instead.
 * Formatters are created per call, and methods that assign sharedFormatter format through it right
 * after assigning it. The duration and relative-time helpers parse two yyyy-MM-dd HH:mm:ss
 * strings, split the millisecond gap into whole days, hours and minutes, and build labels from
 * those parts.
 */
package com.dalderen.lib_yyt_commonRes.utils;

import com.blankj.utilcode.util.LogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public abstract class DateUtils {
    /**
     * Reassigned by currentDateTime, currentTimeWithPattern, formatDateTime, currentYear,
     * currentMonth, currentDate, formatMillis and parseMillis, so it only holds the formatter from
     * the latest of those calls.
     */
    public static SimpleDateFormat sharedFormatter = null;


    /**
     * Throws ParseException when the start of the text is not a yyyy-MM-dd date; text after the
     * date is ignored and out-of-range fields roll over.
     */
    public static Date parseDate(String date) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.parse(date);
    }

    public static Date parseMonth(String date) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        return simpleDateFormat.parse(date);
    }

    /**
     * Parses and reformats as yyyy-MM-dd. Text after the date is ignored, and lenient parsing
     * rolls values over, so month 13 becomes January of the next year. An unparseable input is
     * returned as it came, as convertDateFormat does.
     */
    public static String normalizeDate(String date) {
        Calendar calendar = Calendar.getInstance();
        Date time = null;
        try {
            time = new SimpleDateFormat("yyyy-MM-dd").parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }

        calendar.setTime(time);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * Parses with the caller's pattern and keeps only HH:mm:ss. An unparseable input is returned
     * as it came, as in normalizeDate.
     */
    public static String toTimeOfDay(String date, String format) {
        // The parsed date part is dropped, so a pattern without time fields always yields
        // 00:00:00.
        Calendar calendar = Calendar.getInstance();
        Date time = null;
        try {
            time = new SimpleDateFormat(format).parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }

        calendar.setTime(time);
        return new SimpleDateFormat("HH:mm:ss").format(calendar.getTime());
    }

    /**
     * Lenient parsing turns month 13 into January of the next year, and text that fails to parse
     * comes back unchanged.
     */
    public static String normalizeMonth(String date) {
        Calendar calendar = Calendar.getInstance();
        Date time = null;
        try {
            time = new SimpleDateFormat("yyyy-MM").parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }

        calendar.setTime(time);
        return new SimpleDateFormat("yyyy-MM").format(calendar.getTime());
    }

    /**
     * Needs the seconds as well: a timestamp ending in 09:07:45 gives 09:07, while one that stops
     * at the minutes fails to parse and is returned as it came.
     */
    public static String toHourMinute(String date) {
        Calendar calendar = Calendar.getInstance();
        Date time = null;
        try {
            time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }

        calendar.setTime(time);
        return new SimpleDateFormat("HH:mm").format(calendar.getTime());
    }


    /**
     * yyyy-MM-dd HH:mm
     */
    public static String normalizeMinute(String date) {
        // Parsing stops after the minutes, so any seconds in the input are dropped from the
        // result.
        Calendar calendar = Calendar.getInstance();
        Date time = null;
        try {
            time = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }

        calendar.setTime(time);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(calendar.getTime());
    }

    /**
     * A null date yields null rather than an exception, and the same holds for the two methods
     * below.
     */
    public static String formatDate(Date date) {
        String dateString = null;
        if (date != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            dateString = simpleDateFormat.format(date);
        }
        return dateString;
    }

    public static String formatDateWithPattern(Date date, String pattern) {
        String dateString = null;
        if (date != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            dateString = simpleDateFormat.format(date);
        }
        return dateString;
    }

    public static String formatMonth(Date date, String pattern) {
        String dateString = null;
        if (date != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
            dateString = simpleDateFormat.format(date);
        }
        return dateString;
    }

    /*****************************平常使用类************************************/
    public static String currentDateTime() {
        // The clock is read once and formatted in the default time zone and locale, and the same
        // holds for the current-time helpers below.
        Date date = new Date();
        sharedFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sharedFormatter.format(date);
    }

    /**
     * 当前时间 传入格式
     */
    public static String currentTimeWithPattern(String pattern) {
        Date date = new Date();
        sharedFormatter = new SimpleDateFormat(pattern);
        return sharedFormatter.format(date);
    }

    public static String formatDateTime(Date date) {
        sharedFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sharedFormatter.format(date);
    }


    public static String currentYear() {
        Date date = new Date();
        sharedFormatter = new SimpleDateFormat("yyyy");
        return sharedFormatter.format(date);
    }

    /**
     * 当前年月
     */
    public static String currentMonth() {
        Date date = new Date();
        sharedFormatter = new SimpleDateFormat("yyyy-MM");
        return sharedFormatter.format(date);
    }

    public static String currentDate() {
        Date date = new Date();
        sharedFormatter = new SimpleDateFormat("yyyy-MM-dd");
        return sharedFormatter.format(date);
    }

    /**
     * 获取当前时间的毫秒数
     *
     * @return 毫秒数
     */
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 根据毫秒数格式化时间
     *
     * @param millis 毫秒数
     * @param format 时间格式
     * @return 格式化的时间
     */
    public static String formatMillis(long millis, String format) {
        // millis counts from the epoch, so the text for one value depends on the device's default
        // time zone.
        Date time = new Date(millis);
        sharedFormatter = new SimpleDateFormat(format);
        return sharedFormatter.format(time);
    }

    /**
     * 重新格式化时间
     *
     * @param date   时间
     * @param format 时间格式
     * @return 格式化的时间
     */
    public static String reformatDate(String date, String format) {
        // When parsing fails, parseMillis falls back to the current time, so the result is the
        // present moment in that pattern rather than the input.
        return formatMillis(parseMillis(date, format), format);
    }

    /**
     * 对日期加1
     *
     * @param src 时间
     * @return 格式化的时间
     */
    public static String nextDay(String src) {
        Calendar calendar = Calendar.getInstance();
        Date time = null;
        try {
            time = new SimpleDateFormat("yyyy-MM-dd").parse(src);
        } catch (ParseException e) {
            e.printStackTrace();
            return src;
        }

        calendar.setTime(time);
        // The calendar is lenient, so day 31 of a 31-day month plus one becomes day 1 of the next
        // month, and the last day of the year moves on to the next year.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 1);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * 对日期减1
     *
     * @param date 时间
     * @return 格式化的时间
     */
    public static String previousDay(String date) {
        Calendar calendar = Calendar.getInstance();
        Date time = null;
        try {
            time = new SimpleDateFormat("yyyy-MM-dd").parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }

        calendar.setTime(time);
        // Day 1 minus one gives day 0, which the lenient calendar resolves to the last day of the
        // previous month.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 1);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }


    /**
     * 转换日期格式
     *
     * @param dateString 传入的时间
     * @return 转换之后的时间，解析失败时返回传入的时间
     */
    public static String convertDateFormat(String dateString, String pattern) {
        // A malformed pattern makes this constructor throw outside the try, so that exception
        // reaches the caller.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        Date date;
        String formatTime = dateString;
        try {
            date = simpleDateFormat.parse(dateString);
            formatTime = simpleDateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            formatTime = null;
        }
        return formatTime;
    }


    /**
     * 根据format格式，将时间字符串转换为毫秒数
     */
    public static long parseMillis(String date, String format) {
        sharedFormatter = new SimpleDateFormat(format);
        // Starts as the current time, so a string that fails to parse yields the present
        // milliseconds rather than an error value.
        Date time = new Date();
        try {
            time = sharedFormatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time.getTime();
    }

    /**
     * date1 - date2;
     */
    public static String formatDuration(String date1, String date2) {
        // date1 must be the later time. A negative gap or one under a minute leaves every part at
        // zero or below and returns an empty string.
        LogUtils.e("时间：" + date1 + "   ，   " + date2);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        StringBuilder duration = new StringBuilder();

        try {
            Date t1 = format.parse(date1);
            Date t2 = format.parse(date2);
            long mills = t1.getTime() - t2.getTime();

            // The constants fit in int (86,400,000 ms per day) and are widened by the
            // multiplication with a long. For example, 90,061,000 ms gives 1 day, 1 hour and 1
            // minute, the leftover second is dropped, and the text becomes 1天1小时1分钟.
            long days = mills / (1000 * 60 * 60 * 24);
            long hours = (mills - (1000 * 60 * 60 * 24) * days) / (1000 * 60 * 60);
            long minutes = (mills - (1000 * 60 * 60 * 24) * days - (1000 * 60 * 60) * hours) / (1000 * 60);
            // Zero parts are left out, so a gap of exactly two hours gives only 2小时.
            if (days > 0) {
                duration.append(days + "天");
            }
            if (hours > 0) {
                duration.append(hours + "小时");
            }
            if (minutes > 0) {
                duration.append(minutes + "分钟");
            }
            return duration.toString();
        } catch (Exception e) {
            return duration.toString();
        }
    }


    public static String formatRelativeTime(String date1, String date2, boolean isOnlyTime) {
        // date1 is the reference time and date2 the earlier event, both as yyyy-MM-dd HH:mm:ss.
        // The label is chosen by the largest part of their gap that is above zero.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        StringBuilder duration = new StringBuilder();

        try {
            Date t1 = format.parse(date1);
            Date t2 = format.parse(date2);
            long mills = t1.getTime() - t2.getTime();

            long days = mills / (1000 * 60 * 60 * 24);
            long hours = (mills - (1000 * 60 * 60 * 24) * days) / (1000 * 60 * 60);
            long minutes = (mills - (1000 * 60 * 60 * 24) * days - (1000 * 60 * 60) * hours) / (1000 * 60);
            if (days > 0) {
                if (days == 1) {
                    // Exactly one whole day: date2's HH:mm is cut out by splitting on the space
                    // and then on the colons.
                    duration.append("昨天    " + date2.split(" ")[1].split(":")[0] + ":" + date2.split(" ")[1].split(":")[1]);
                } else {
                    String year = currentYear();
                    // For two or more days, if date1 contains the current year that prefix is
                    // stripped from date2. With isOnlyTime, a value ending in 08:15:00 becomes
                    // MM-dd 08:15; without it, only MM-dd is kept.
                    if (date1.contains(year)) {
                        if (isOnlyTime) {
                            duration.append(date2.replace(year + "-", "").split(":")[0] + ":" +
                                    date2.replace(year + "-", "").split(":")[1]);
                        } else {
                            duration.append(date2.replace(year + "-", "").split(" ")[0]);
                        }
                    } else {
                        // Otherwise date1 is reformatted, with its minutes when isOnlyTime is set
                        // and as a plain date when it is not.
                        if (isOnlyTime) {
                            duration.append(normalizeMinute(date1));
                        } else {
                            duration.append(normalizeDate(date1));
                        }
                    }
                }
            } else if (hours > 0) {
                // Under a day: when date2 contains today's date the hour count is shown; otherwise
                // date2's HH:mm follows 昨天.
                if (date2.contains(currentDate())) {
                    duration.append(hours + "小时前");
                } else {
                    duration.append("昨天" + date2.split(" ")[1].split(":")[0] + ":" + date2.split(" ")[1].split(":")[1]);
                }
            } else if (minutes > 0) {
                if (date2.contains(currentDate())) {
                    duration.append(minutes + "分钟前");
                } else {
                    duration.append("昨天" + date2.split(" ")[1].split(":")[0] + ":" + date2.split(" ")[1].split(":")[1]);
                }
            } else {
                // Reached when the gap is under a minute or negative, since every part is then
                // zero or below.
                duration.append("刚刚");
            }
            return duration.toString();
        } catch (Exception e) {
            return duration.toString();
        }
    }

    /**
     * date1 - date2;
     */
    public static String formatDurationWithDays(String date1, String date2) {
        // Counts days inclusively on top of the same split as formatDuration.
        LogUtils.e("时间：" + date1 + "   ，   " + date2);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        StringBuilder duration = new StringBuilder();

        try {
            Date t1 = format.parse(date1);
            Date t2 = format.parse(date2);
            long mills = t1.getTime() - t2.getTime();

            long days = mills / (1000 * 60 * 60 * 24);
            long hours = (mills - (1000 * 60 * 60 * 24) * days) / (1000 * 60 * 60);
            long minutes = (mills - (1000 * 60 * 60 * 24) * days - (1000 * 60 * 60) * hours) / (1000 * 60);
            if (days > 0) {
                // For example, 90,061,000 ms gives 2天1小时1分钟 because the whole day is counted as
                // two.
                duration.append((days + 1) + "天");
            } else {
                // A gap under one day, or a negative one, still reports 1天, so a 30-minute gap
                // gives 1天30分钟.
                duration.append(1 + "天");
            }
            if (hours > 0) {
                duration.append(hours + "小时");
            }
            if (minutes > 0) {
                duration.append(minutes + "分钟");
            }
            return duration.toString();
        } catch (Exception e) {
            return duration.toString();
        }
    }

}
