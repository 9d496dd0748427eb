/*
 * Wraps a mutable boolean and compares it with Boolean, LenientBoolean, or text interpreted by
 * parseFlag, which decides from the first one or two non-blank characters.
 */
package app.util;

import android.text.TextUtils;

public final class LenientBoolean {
  public boolean value;

  public LenientBoolean(boolean value) {
    this.value = value;
  }

  /**
   * Null, blank or unrecognised text such as "x" returns defaultValue. Examples: "yes" and "42"
   * give true, "-5" and "07" give false, "on" gives true, "off" and "O" give false.
   */
  public static boolean parseFlag(String text, boolean defaultValue) {
    if (!TextUtils.isEmpty(text)) {
      String trimmed = text.trim(); // TextUtils.isEmpty(" ") is false
      if (!TextUtils.isEmpty(trimmed)) {
        // accepts +123 or -123 (for true/false) or Y(yes,YES), N(no,NO), T(true, TRUE), F(false, FALSE), O(on,ON), O(off,OFF)
        char lead = trimmed.charAt(0);
        switch (lead) {
          case '+':
          case 'T':
          case 't':
          case 'Y':
          case 'y':
            return true;

          case '-':
          case 'F':
          case 'f':
          case 'N':
          case 'n':
            return false;

          case '0':
            return false;

          case '1': case '2': case '3': case '4': case '5':
          case '6': case '7': case '8': case '9':
            return true;

          case 'O':
          case 'o':
            if (trimmed.length() == 1) {
              return false;
            }
            else {
              switch (trimmed.charAt(1)) {
                case 'N':
                case 'n':
                  return true;
              }
            }
            return false;
        }
      }
    }

    return defaultValue;
  }

  /**
   * Null or empty text never matches. Other unparsable text parses as false, so "maybe" matches a
   * false value.
   */
  public final boolean matchesString(String text) {
    if (TextUtils.isEmpty(text))
      return false;

    boolean parsed = parseFlag(text, false);

    return value == parsed;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }

    if (obj instanceof LenientBoolean) {
      LenientBoolean lb = (LenientBoolean) obj;
      return value == lb.value;
    } else if (obj instanceof Boolean) {
      Boolean otherBoolean = (Boolean) obj;
      return value == otherBoolean.booleanValue();
    } else if (obj instanceof String) {
      String str = (String) obj;
      return matchesString(str);
    } else {
      return super.equals(obj);
    }
  }

  @Override
  public final int hashCode() {
    // Uses the same constants as Boolean.hashCode, keeping hashes aligned with Boolean values that
    // compare equal.
    return value ? 1231 : 1237;
  }

  @Override
  public final String toString() {
    return value ? "yes" : "no";
  }

}
