package app.prefs;

import android.content.Context;

import storage.FileStorageHelper;

/** Gives the tutorial screens their preference store. */
public final class ErrorCallback {
    public final Object helper;

    /**
     * Each instance makes its own FileStorageHelper from the given context.
     */
    public ErrorCallback(Context context) {
        this.helper = new FileStorageHelper(context);
    }
}
