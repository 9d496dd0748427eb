/*
 * Runs under Robolectric and checks StringUtils on fixed inputs: message fallbacks, the text for
 * each kind of exception, the phone-number format and small text helpers.
 */
package com.dalderen.lib_yyt_commonRes.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/** The texts screens show for server values and failed requests, and the phone check of the login. */
@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void errorMessages() {
        // A null server message falls back to a generic retry text; a present one is shown
        // unchanged.
        assertEquals("请求失败，请稍后重试", StringUtils.getSafeErrorMessage(null));
        assertEquals("密码错误", StringUtils.getSafeErrorMessage("密码错误"));
        assertEquals("网络连接超时，请稍后重试", StringUtils.getErrorMessage(new SocketTimeoutException()));
        assertEquals("网络连接失败，请检查网络", StringUtils.getErrorMessage(new UnknownHostException("h")));
        // Exceptions other than a timeout or an unknown host show their own message.
        assertEquals("boom", StringUtils.getErrorMessage(new IllegalStateException("boom")));
    }

    @Test
    public void phoneNumbersAndText() {
        assertTrue(StringUtils.isPhoneNumber("13800138000"));
        // Surrounding spaces are trimmed first; the number needs eleven digits starting with 1 and
        // an accepted second digit, so a second digit of 2, or ten digits, fail.
        assertTrue(StringUtils.isPhoneNumber(" 19912345678 "));
        assertFalse(StringUtils.isPhoneNumber("12800138000"));
        assertFalse(StringUtils.isPhoneNumber("1380013800"));
        assertFalse(StringUtils.isPhoneNumber(null));
        assertEquals("", StringUtils.nullToEmpty(null));
        // Whitespace alone counts as empty.
        assertTrue(StringUtils.isEmpty("  "));
        assertEquals("12.50", StringUtils.formatPrice("12.5"));
        // A value that is not a number comes back unchanged; a number gets two decimals, so 12.5
        // becomes 12.50.
        assertEquals("2024-01-02 10:00:00", StringUtils.formatPrice("2024-01-02 10:00:00"));
    }
}
