package logging;

import android.util.Log;

/**
 * Logs caught errors under one tag.
 */
public abstract class ErrorLog {

    public static void log(Throwable t) {
        Log.e("ErrorLog", String.valueOf(t.getMessage()), t);
    }
}
