package util;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** A colour resource of the context's theme, and whether a permission is granted. */
public abstract class ColorUtils {

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED. */
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
