/*
 * Asks the package manager for this app's own package info, with no extra info flags, and hands
 * back its version name so callers can show it without a null check.
 */
package com.dalderen.lib_yyt_commonRes.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/** The installed app's version name ("" when it can't be read). */
public abstract class IteratorUtil {

    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A package may declare no version name, so null is mapped to the same empty string as
            // a failed lookup.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
