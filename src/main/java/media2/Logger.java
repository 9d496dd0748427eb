/*
 * Wraps android.util.Log with a per-instance threshold. Each level method forwards to println,
 * which drops messages below the threshold and otherwise calls the matching Log method with this
 * logger's tag.
 */
package media2;

import android.util.Log;

@SuppressWarnings("unused")
public class Logger {

    final static int VERBOSE = 0;
    final static int INFO = 1;
    final static int WARN = 2;
    final static int ERROR = 3;

    /**
     * This value is read only in the constructor, so changing it affects loggers created
     * afterwards, not existing ones.
     */
    public static int DEFAULT_LEVEL = INFO;

    public final String tag;
    public final int level;

    public Logger(String tag) {
        this.tag = tag;
        level = DEFAULT_LEVEL;
    }

    /**
     * Returns true when the given level is at or above this logger's level; with the INFO default,
     * verbose calls are dropped.
     */
    public final boolean isLoggable(int level) {
        return this.level <= level;
    }

    public void verbose(String msg) {
        verbose(msg, null);
    }

    public void verbose(String msg, Throwable t) {
        println(VERBOSE, msg, t);
    }

    public void info(String msg) {
        info(msg, null);
    }

    public void info(String msg, Throwable t) {
        println(INFO, msg, t);
    }

    public void warn(String msg) {
        warn(msg, null);
    }

    public void warn(String msg, Throwable t) {
        println(WARN, msg, t);
    }

    public void error(String msg) {
        error(msg, null);
    }

    public void error(String msg, Throwable t) {
        println(ERROR, msg, t);
    }

    public final void println(int level, String msg, Throwable t) {
        if (!isLoggable(level))
            return;
        // A level above ERROR passes isLoggable but matches no case, so nothing is written.
        switch (level) {
            case VERBOSE:
                Log.v(tag, msg, t);
                break;
            case INFO:
                Log.i(tag, msg, t);
                break;
            case WARN:
                Log.w(tag, msg, t);
                break;
            case ERROR:
                Log.e(tag, msg, t);
                break;
        }
    }

}
