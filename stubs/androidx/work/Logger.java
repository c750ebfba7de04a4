/*
 * Sends every level straight to Logcat, unlike WorkManager's logger, which drops messages below
 * its minimum level.
 */
package androidx.work;

import android.util.Log;

/** WorkManager's logger ({@link #log} is its debug level). */
public class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    public void log(String tag, String message) {
        Log.d(tag, message);
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public void info(String tag, String message) {
        Log.i(tag, message);
    }

    public void warning(String tag, String message) {
        Log.w(tag, message);
    }

    public void error(String tag, String message) {
        Log.e(tag, message);
    }
}
