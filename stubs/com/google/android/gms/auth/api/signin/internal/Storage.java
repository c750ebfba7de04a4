// Stand-in for the Google Sign-In Storage: the sign-in preferences (account and options), read under a lock.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class Storage {
    private static Storage instance;

    public final Lock lock = new ReentrantLock();
    public final SharedPreferences preferences;

    private Storage(Context context) {
        preferences = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static synchronized Storage getInstance(Context context) {
        if (instance == null) {
            instance = new Storage(context.getApplicationContext());
        }
        return instance;
    }

    public static String keyFor(String prefix, String id) {
        return prefix + ":" + id;
    }

    // The preferences are read on demand, so there is nothing to load in advance.
    public void load() {
    }

    public String getString(String key) {
        lock.lock();
        try {
            return preferences.getString(key, null);
        } finally {
            lock.unlock();
        }
    }
}
