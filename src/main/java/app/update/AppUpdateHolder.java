package app.update;

import android.content.Context;

import com.android.volley.RequestQueue;

/** The one request queue of the app, under the name the search tab asks for it. */
public final class AppUpdateHolder {
    public static RequestQueue obtain(Context context) {
        // Only forwards to updates.AppUpdateHolder's instance; no queue is made here.
        return updates.AppUpdateHolder.getInstance(context).queue;
    }
}
