/*
 * Static helpers built on the DisplayMetrics of the context's resources: screen width and height
 * in pixels, and dp/px conversion rounded to the nearest integer.
 */
package display;

import android.content.Context;
import android.util.DisplayMetrics;

/** Screen sizes and dp/px conversion of the app's displays. */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static int screenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int screenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /**
     * Rounds rather than truncates: 7 px at density 2 is 3.5, which gives 4 dp, and 10.5 dp at
     * density 2 gives 21 px.
     */
    public static int pxToDp(Context context, float px) {
        return Math.round(px / metrics(context).density);
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * metrics(context).density);
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
