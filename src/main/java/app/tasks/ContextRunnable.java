package app.tasks;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

/**
 * Kind 1 writes the app's baseline profile for the given context, off the start-up path.
 */
public final class ContextRunnable implements Runnable {
    public final Context context;
    public final int kind;

    public ContextRunnable(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // kind is not read: every instance writes the profile for its context, on whatever thread
        // runs it.
        ProfileInstaller.writeProfile(context);
    }
}
