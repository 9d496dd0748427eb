/*
 * Hashes text with MD5 and writes the 16-byte digest as 32 lower-case hex characters; null text
 * hashes the same as an empty string.
 */
package com.dalderen.lib_yyt_commonRes.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Passwords leave the device as the lower-case hex MD5 of their UTF-8 bytes. */
public abstract class Md5Utils {

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest(StringUtils.nullToEmpty(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // The 0xff mask turns a negative byte into 0 to 255, so -1 becomes "ff"; %02x
                // keeps the leading zero, so 10 becomes "0a".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this should not happen; it is rethrown
            // unchecked so that callers need no try.
            throw new IllegalStateException(e);
        }
    }
}
