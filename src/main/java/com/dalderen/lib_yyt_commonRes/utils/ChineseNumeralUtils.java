package com.dalderen.lib_yyt_commonRes.utils;

/** Numbers from 0 to 99 in Chinese numerals, as month tabs show them (12 gives "十二"). */
public abstract class ChineseNumeralUtils {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    public static String toChineseNumeral(int number) {
        if (number < 0 || number > 99) {
            return String.valueOf(number);
        }
        if (number < 10) {
            return DIGITS[number];
        }
        int tens = number / 10;
        int ones = number % 10;
        return (tens == 1 ? "" : DIGITS[tens]) + "十" + (ones == 0 ? "" : DIGITS[ones]);
    }
}
