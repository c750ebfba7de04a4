// Stand-in for the Play services BackgroundDetector; only copied Firebase internals use it, so it watches nothing.
package com.google.android.gms.common.api.internal;

import android.app.Application;

import java.util.ArrayList;

public final class BackgroundDetector {
    // The one detector; the copied token refresher reaches it as e, and initialize as b.
    public static final BackgroundDetector e = new BackgroundDetector();

    private final ArrayList<BackgroundStateChangeListener> listeners = new ArrayList<>();

    private BackgroundDetector() {
    }

    /**
     * Watches nothing; the library registers activity lifecycle callbacks here.
     */
    public static void b(Application application) {
    }

    public synchronized void a(BackgroundStateChangeListener listener) {
        listeners.add(listener);
    }

    public interface BackgroundStateChangeListener {
        void onBackgroundStateChanged(boolean background);
    }
}
