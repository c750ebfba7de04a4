package app.update;

import android.content.Context;
import android.os.Trace;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/** Process-wide helpers: the one request queue of the app, and trace section support. */
public final class AppUpdateHolder {
    private static RequestQueue queue;

    public static synchronized RequestQueue obtain(Context context) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }

    public static boolean isTracingEnabled() {
        return Trace.isEnabled();
    }

    /** Trace section names are limited to 127 characters. */
    public static String sectionName(String name) {
        return name.length() <= 127 ? name : name.substring(0, 127);
    }
}
