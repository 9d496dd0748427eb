package com.dalderen.lib_yyt_commonRes.utils;

/**
 * The same store as SpUtils under the shorter name some screens import: every call goes to the
 * one SharedPreferences file.
 */
public class SpUtil extends SpUtils {
}
