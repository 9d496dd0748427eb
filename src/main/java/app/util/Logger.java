/*
 * Named log wrappers over android.util.Log, with one shared instance per tag found
 * case-insensitively through a map and also chained in a list from head. Each logger's level is a
 * threshold on Log's priority numbers: verbose needs level 2 or lower, debug 3, info 4, warn 5 and
 * error 6, so the default of 1 lets everything through.
 */
package app.util;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class Logger {
   public static Logger head = null;
   public static Map instances = new HashMap();
   public static int defaultLevel;
   public final String tag;
   public Logger next;
   public int level;

   static {
      defaultLevel = 1;
   }

   /**
    * Registers itself in both the list and the map. Calling this directly with a tag already in
    * use replaces the map entry, while the old logger stays in the list.
    */
   public Logger(String tag, int level) {
      this.tag = tag;
      this.level = level;
      this.next = head;
      head = this;
      String keyTag = tag.toUpperCase();
      instances.put(keyTag, this);
   }

   /**
    * Lookup ignores case, so "DzCommon" and "DZCOMMON" return one logger, which keeps the spelling
    * first used as its tag.
    */
   public static Logger getInstance(String tagName) {
      int logLevel = defaultLevel;
      String key = tagName.toUpperCase();
      if (instances.containsKey(key)) {
         return (Logger) instances.get(key);
      } else {
         return new Logger(tagName, logLevel);
      }
   }

   /**
    * The format methods build the string only after the level check passes.
    */
   public final void verboseFormat(String format, Object... args) {
      if (this.isVerboseEnabled()) {
         Log.v(this.tag, String.format(format, args));
      }

   }

   public final boolean isVerboseEnabled() {
      return this.level <= 2;
   }

   public final void verbose(String message) {
      if (this.isVerboseEnabled()) {
         Log.v(this.tag, message);
      }

   }

   public final void infoFormat(String format, Object... args) {
      if (this.isInfoEnabled()) {
         Log.i(this.tag, String.format(format, args));
      }

   }

   public final boolean isDebugEnabled() {
      return this.level <= 3;
   }

   public final void debug(String message) {
      if (this.isDebugEnabled()) {
         Log.d(this.tag, message);
      }

   }

   public final void warnFormat(String format, Object... args) {
      if (this.isWarnEnabled()) {
         Log.w(this.tag, String.format(format, args));
      }

   }

   public final boolean isInfoEnabled() {
      return this.level <= 4;
   }

   public final void info(String message) {
      if (this.isInfoEnabled()) {
         Log.i(this.tag, message);
      }

   }

   public final void errorFormat(String format, Object... args) {
      if (this.isErrorEnabled()) {
         Log.e(this.tag, String.format(format, args));
      }

   }

   public final boolean isErrorEnabled() {
      return this.level <= 6;
   }

   public final void warn(String message) {
      if (this.isWarnEnabled()) {
         Log.w(this.tag, message);
      }

   }

   public final void error(String message) {
      if (this.isErrorEnabled()) {
         Log.e(this.tag, message);
      }

   }

   public final boolean isWarnEnabled() {
      return this.level <= 5;
   }
}
