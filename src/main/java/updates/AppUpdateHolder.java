package updates;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the one request queue of the app, made on first use from the application context.
 */
public final class AppUpdateHolder {
    public static AppUpdateHolder instance;
    public final RequestQueue queue;

    public AppUpdateHolder(Context context) {
        // Built from the application context so the queue keeps no activity alive.
        this.queue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * Synchronized so two threads cannot make two queues. The first caller's context is used, and
     * later contexts are ignored.
     */
    public static synchronized AppUpdateHolder getInstance(Context context) {
        if (instance == null) {
            instance = new AppUpdateHolder(context);
        }
        return instance;
    }

    public final <T> Request<T> add(Request<T> request) {
        return queue.add(request);
    }
}
