package colorutil;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Colour resources read for the context's theme.
 */
public class ColorUtils {

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
