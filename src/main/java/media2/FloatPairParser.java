/*
 * Finds two signed numbers written back to back anywhere in a string and returns them as a
 * two-element float array, or null.
 */
package media2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <ul>
 * <li>parse float pair like: [+1.0-1.0]
 * </ul>
 */
public class FloatPairParser {
    public final Pattern pattern = Pattern.compile("([+\\-][0-9.]+)([+\\-][0-9.]+)");

    /**
     * @param value float pair string, like [+1.0-1.0]
     */
    public float[] parseFloatPair(String value) {
        if (value == null)
            return null;
        Matcher matcher = pattern.matcher(value);
        // find() ignores surrounding text, so "[+1.0-1.0]" gives {1.0, -1.0}. An unsigned first
        // number, as in "1.0-1.0", finds no match and returns null.
        if (matcher.find() && matcher.groupCount() == 2) {
            String[] values = new String[]{matcher.group(1), matcher.group(2)};
            try {
                // A run like "+1.2.3" matches the pattern but fails to parse, which yields null.
                return new float[]{Float.parseFloat(values[0]), Float.parseFloat(values[1])};
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }
}
