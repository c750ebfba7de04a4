// Stand-in for the Play services GoogleApi: the base of the copied API clients; it keeps what it is built with.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Context;

public class GoogleApi {
    private final Context context;
    private final Api api;
    private final Api.ApiOptions options;

    public GoogleApi(Context context, Activity activity, Api api, Api.ApiOptions options, Settings settings) {
        this.context = context != null ? context : activity;
        this.api = api;
        this.options = options;
    }

    public static final class Settings {
        public static final Settings DEFAULT_SETTINGS = new Settings();
        // The name the copied SMS client uses for DEFAULT_SETTINGS.
        public static final Settings c = DEFAULT_SETTINGS;

        private Settings() {
        }
    }
}
