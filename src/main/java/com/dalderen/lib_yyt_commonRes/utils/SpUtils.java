/*
 * Reads and writes typed values in one SharedPreferences file, choosing the editor or getter
 * method by the runtime type of the value or default. The token, customer, user and session
 * accessors are fixed-key forms over putValue and getValue. Their casts rely on the stored value
 * having the default's type.
 */
package com.dalderen.lib_yyt_commonRes.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

import app.common.SpCache;

/**
 * The app's stored settings and login state ("IsLogin", "CommonUserType", token, user ids), kept in
 * the same SharedPreferences file that SpCache reads ({@link SpCache#prefsName}).
 * getValue/get return the stored value of the default's type, or the default.
 */
public class SpUtils {

    public static SharedPreferences prefs() {
        // SpCache.appContext is used when it is set. When it is null, the application from
        // Utils.getApp() serves instead, so the same file is opened either way.
        Context context = SpCache.appContext != null ? SpCache.appContext : Utils.getApp();
        return context.getSharedPreferences(SpCache.prefsName, Context.MODE_PRIVATE);
    }

    public static void putValue(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            // Any other type is kept as its toString text, so reading it back needs a String
            // default; for example, a Double 1.5 comes back as "1.5".
            editor.putString(key, value.toString());
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following getValue in this process already sees the value.
        editor.apply();
    }

    public static Object getValue(String key, Object defaultValue) {
        SharedPreferences preferences = prefs();
        if (defaultValue instanceof String) {
            return preferences.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            // The key must have been stored with the same type as the default; SharedPreferences
            // throws ClassCastException when a key holds another type.
            return preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return preferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        }
        // A null default, or one of an unhandled type, returns the raw stored object in whatever
        // type it was saved, or the default when the key is absent.
        return preferences.contains(key) ? preferences.getAll().get(key) : defaultValue;
    }

    public static void put(String key, Object value) {
        putValue(key, value);
    }

    public static Object get(String key, Object defaultValue) {
        return getValue(key, defaultValue);
    }

    public static boolean getYytBoolean(String key, boolean defaultValue) {
        return (Boolean) getValue(key, defaultValue);
    }

    public static void putYytBoolean(String key, boolean value) {
        putValue(key, value);
    }

    public static String getToken() {
        return (String) getValue("token", "");
    }

    public static String getUserToken() {
        return getToken();
    }

    public static void saveToken(String token) {
        putValue("token", token);
    }

    public static void setToken(String token) {
        saveToken(token);
    }

    public static String token() {
        return getToken();
    }

    public static void token(String token) {
        saveToken(token);
    }

    public static int getCustomerId() {
        // An absent key gives 0, which then unboxes safely.
        return (Integer) getValue("customerId", 0);
    }

    public static void setCustomerId(int customerId) {
        putValue("customerId", customerId);
    }

    public static int customerId() {
        return getCustomerId();
    }

    public static void customerId(int customerId) {
        setCustomerId(customerId);
    }

    public static int getUserId() {
        return (Integer) getValue("userId", 0);
    }

    public static void setUserId(int userId) {
        putValue("userId", userId);
    }

    public static void saveUserId(int userId) {
        setUserId(userId);
    }

    public static String getUserName() {
        return (String) getValue("userName", "");
    }

    public static void saveUserInfo(String userInfo) {
        putValue("userInfo", userInfo);
    }

    public static void setSession(String session) {
        // The key is "Session" with a capital S, separate from the "token" key.
        putValue("Session", session);
    }

    public static void session(String session) {
        setSession(session);
    }
}
