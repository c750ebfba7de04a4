package token;

import android.os.Handler;
import android.util.Log;

/** Refreshes the signed-in user's token on its own handler thread. */
public final class TokenRefresher {
    public static final Logger logger = new Logger("TokenRefresher");

    public Handler handler;
    public Runnable refreshRunnable;

    /** Log of the refresher. */
    public static final class Logger {
        public final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void e(String message) {
            // Method e writes at verbose level, so its messages show only when verbose logging for
            // the tag is on.
            Log.v(this.tag, message);
        }
    }
}
