package app.util;

/**
 * Argument checks that throw at once.
 */
public abstract class Checks {

    /**
     * Returns its argument when it is not null, so the check can sit inside an assignment.
     */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static void checkArgument(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }
}
