/*
 * Feeds convertDateFormat dates with and without seconds, a bare date and a non-date, then checks
 * the number-to-numeral conversion for 1 to 21.
 */
package com.dalderen.lib_yyt_commonRes.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The birthday the archive screen shows from the date dialog, and the refund screen's month tabs. */
public class DateConvertUtilsTest {

    @Test
    public void pickedDateShownAsDay() {
        assertEquals("2019-03-07", DateConvertUtils.convertDateFormat("2019-03-07 08:30", "yyyy-MM-dd"));
        assertEquals("2019-03-07", DateConvertUtils.convertDateFormat("2019-03-07 08:30:15", "yyyy-MM-dd"));
        assertEquals("2019-03-07", DateConvertUtils.convertDateFormat("2019-03-07", "yyyy-MM-dd"));
        // An input that cannot be parsed comes back unchanged instead of throwing.
        assertEquals("not a date", DateConvertUtils.convertDateFormat("not a date", "yyyy-MM-dd"));
    }

    @Test
    public void monthTabsInChineseNumerals() {
        assertEquals("一", ChineseNumeralUtils.toChineseNumeral(1));
        assertEquals("十", ChineseNumeralUtils.toChineseNumeral(10));
        // Tens and units are joined: 10 to 19 start with 十 alone, while 21 keeps 二 before 十.
        assertEquals("十一", ChineseNumeralUtils.toChineseNumeral(11));
        assertEquals("十二", ChineseNumeralUtils.toChineseNumeral(12));
        assertEquals("二十一", ChineseNumeralUtils.toChineseNumeral(21));
    }
}
