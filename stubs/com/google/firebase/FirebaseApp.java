// Stand-in for the Firebase FirebaseApp: a named app with its context. Firebase is never set up here, so none is created.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private final Context context;
    private final String name;

    FirebaseApp(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public Context getContext() {
        return context;
    }

    public String getName() {
        checkNotDeleted();
        return name;
    }

    // Apps are never deleted here.
    public void checkNotDeleted() {
    }
}
