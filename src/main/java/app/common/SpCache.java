/*
 * Reads values from one private SharedPreferences file through a static context, which setContext
 * must supply before any read, or appContext is null.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class SpCache {

    public static Context appContext;

    public static void setContext(Context context) {
        appContext = context;
    }

    public static String prefsName = "qlt_data";

    public static Object getPref(String key, Object defaultValue) {
        SharedPreferences preferences = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);


        // The default's runtime type picks the typed getter, so a default of 0 reads an int and 0L
        // reads a long.
        if (defaultValue instanceof String) {
            return preferences.getString(key, (String) defaultValue);

        } else if (defaultValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultValue);

        } else if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);

        } else if (defaultValue instanceof Float) {
            return preferences.getFloat(key, (Float) defaultValue);

        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);

        }
        // A null default, or any other type such as Double, returns null without reading.
        return null;
    }

    public static String getString(String key) {
        SharedPreferences sPref = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // Missing keys read as the empty string.
        return sPref.getString(key, "");
    }
}
