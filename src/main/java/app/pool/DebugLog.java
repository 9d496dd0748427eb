/*
 * Logging hooks with empty bodies: every call does nothing, and getLevel returns -1 for any tag.
 */
package app.pool;

public abstract class DebugLog {

  public static void logMessage(String message) {
  }

  public static void logTriple(String message, Object first, Object second, Object third) {
  }

  public static void logPair(String message, Object first, Object second) {
  }

  public static void logCount(String message, int size) {
  }

  public static void reset() {
  }

  public static int getLevel(String tag) {
    return -1;
  }
}
