package com.dalderen.lib_yyt_commonRes.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.regex.Pattern;

import retrofit2.HttpException;

/**
 * Text helpers the screens use on server values: null-safe text, the message shown for a failed
 * request, phone number checks and prices.
 */
public abstract class StringUtils {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    public static String orEmpty(String str) {
        return nullToEmpty(str);
    }

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** A mainland mobile number: 11 digits starting with 1 and a second digit 3 to 9. */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    /** The server's message, or a general one when the server sent none. */
    public static String getSafeErrorMessage(String msg) {
        return TextUtils.isEmpty(msg) ? "请求失败，请稍后重试" : msg;
    }

    /** The message shown when a request fails before an answer arrives. */
    public static String getErrorMessage(Throwable e) {
        if (e == null) {
            return "请求失败，请稍后重试";
        }
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接失败，请检查网络";
        }
        if (e instanceof HttpException) {
            return "服务器错误(" + ((HttpException) e).code() + ")";
        }
        return TextUtils.isEmpty(e.getMessage()) ? "请求失败，请稍后重试" : e.getMessage();
    }

    /** A number with two decimals ("12.5" gives "12.50"); text that is no number stays as it is. */
    public static String formatPrice(String price) {
        if (isEmpty(price)) {
            return "";
        }
        try {
            return new BigDecimal(price.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return price;
        }
    }

    public static String format(String str) {
        return nullToEmpty(str).trim();
    }
}
