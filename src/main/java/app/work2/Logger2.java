/*
 * A level-filtered wrapper over android.util.Log with a lazily created shared instance and a tag
 * builder. Each method logs only when the configured level is at or below its own priority.
 */
package app.work2;

import android.util.Log;

public final class Logger2 {
   public static volatile Logger2 instance;
   public static final Object lock = new Object();
   public final int level;

   public Logger2(int level) {
      this.level = level;
   }

   /**
    * Creates the shared logger at level 3 on first use. The lock keeps racing callers from each
    * building one, and volatile publishes the instance to other threads.
    */
   public static Logger2 getInstance() {
      synchronized (lock) {
         if (instance == null) {
            instance = new Logger2(3);
         }

         return instance;
      }
   }

   /**
    * Prefixes "WM-" and keeps at most 20 characters of the name, so a tag is never longer than 23;
    * "VeryLongWorkerClassName1" becomes "WM-VeryLongWorkerClassN".
    */
   public static String createTag(String name) {
      int length = name.length();
      StringBuilder builder = new StringBuilder(23);
      builder.append("WM-");
      if (length >= 20) {
         builder.append(name.substring(0, 20));
      } else {
         builder.append(name);
      }

      return builder.toString();
   }

   /**
    * Thresholds follow android.util.Log priorities: debug 3, info 4, warning 5, error 6. At level
    * 3 every message is logged; at level 6 only errors are.
    */
   public final void debug(String tag, String message) {
      if (this.level <= 3) {
         Log.d(tag, message);
      }
   }

   public final void error(String tag, String message) {
      if (this.level <= 6) {
         Log.e(tag, message);
      }
   }

   public final void errorWithThrowable(String tag, String message, Throwable throwable) {
      if (this.level <= 6) {
         Log.e(tag, message, throwable);
      }
   }

   public final void info(String tag, String message) {
      if (this.level <= 4) {
         Log.i(tag, message);
      }
   }

   public final void warning(String tag, String message) {
      if (this.level <= 5) {
         Log.w(tag, message);
      }
   }
}
