package wheelcore;

/**
 * Text helpers for wheel items.
 */
public final class WheelUtils {

    private WheelUtils() {
    }

    /**
     * The text a wheel shows for an item: empty for null, else its toString.
     */
    public static String toText(Object item) {
        return item == null ? "" : item.toString();
    }
}
