/*
 * Formats amounts with shared static DecimalFormat instances; formatAmount keeps two decimals, so
 * 3.5 becomes "3.50" and 0 becomes "0.00".
 */
package com.dalderen.lib_yyt_commonRes.utils;

import java.text.DecimalFormat;

/**
 * 数字格式化工具
 */
public abstract class NumberFormatUtils {

    public static DecimalFormat decimalFormat = new DecimalFormat("###############0.00");
    public static DecimalFormat integerFormat = new DecimalFormat("###############");

    /**
     * 金额格式化：保留两位小数
     */
    public static String formatAmount(Double amount) {
        return decimalFormat.format(amount);
    }
}
