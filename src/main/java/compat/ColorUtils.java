package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** A colour resource of the context's theme. */
public abstract class ColorUtils {

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
